/*
 * Bundles a message payload with file path strings, optional dimensions, rotation, usage type,
 * original flag and its MediaWaiter.
 */
package com.calnevio.base.message.upload

import android.util.Size
import com.calnevio.base.bean.MessagePayload

data class Upload(
    val payload: MessagePayload,
    val type: Int,
    val original: String,
    val extra: String,
    val size: Size?,
    val rotationAngle: Int,
    val usageType: FileUsageType,
    val isOriginal: Boolean,
    val mid: Long,
    val waiter: MediaWaiter
)
