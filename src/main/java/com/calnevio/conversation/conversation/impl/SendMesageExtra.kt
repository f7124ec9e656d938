package com.calnevio.conversation.conversation.impl

import android.util.Size
import com.calnevio.base.batch.BatchUpload
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.upload.FileUsageType
import com.calnevio.base.message.upload.MediaWaiter
import com.calnevio.base.message.upload.Upload

/**
 * Images pass the caller's rotation and no thumbnail.
 */
fun ImageExtra.toBatchUpload(mid: Long, rotation: Int) = BatchUpload(mid, path, "", size, rotation, isOriginal = isOriginal)

fun ImageExtra.toUpload(payload: MessagePayload, waiter: MediaWaiter, rotation: Int, usage: FileUsageType) = Upload(payload, 2, path, "", size, rotation, usage, isOriginal, payload.message.mid, waiter)

/**
 * Videos carry their thumbnail and always use rotation 0.
 */
fun VideoExtra.toBatchUpload(mid: Long) = BatchUpload(mid, path, thumb, size, 0, isOriginal = isOriginal)

fun VideoExtra.toUpload(payload: MessagePayload, waiter: MediaWaiter, usage: FileUsageType) = Upload(payload, 3, path, thumb, size, 0, usage, isOriginal, payload.message.mid, waiter)


/**
 * Only mid, path and isOriginal are set; other fields take their defaults.
 */
fun pathBatchUpload(path: String, mid: Long) = BatchUpload(mid, path, isOriginal = true)

/**
 * Plain paths have no thumbnail or size, so an empty Size is sent, always as original.
 */
fun pathUpload(payload: MessagePayload, path: String, usage: FileUsageType, waiter: MediaWaiter) = Upload(payload, 7, path, "", Size(0, 0), 0, usage, true, payload.message.mid, waiter)
