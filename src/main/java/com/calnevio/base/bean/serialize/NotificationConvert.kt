/*
 * Declares worker-thread conversions of an object into notification metadata, plain text and
 * optional styled text.
 */
package com.calnevio.base.bean.serialize

import androidx.annotation.WorkerThread
import java.io.IOException

interface NotificationConvert {

    @WorkerThread
    fun convertMeta(): NotificationMeta

    @WorkerThread
    fun toNotificationString(): String

    /**
     * Returns null unless an implementation overrides it, and overrides may throw IOException.
     */
    @WorkerThread
    @Throws(IOException::class)
    fun toNotificationSpannable(): NotificationSpan? = null
}
