/*
 * Turns image, video and plain file extras into BatchUpload or Upload descriptors for the upload
 * layer. Each Upload also carries the payload, a MediaWaiter, a usage type and the payload's
 * message key.
 */
package com.calnevio.conversation.conversation.impl

import android.util.Size
import com.calnevio.base.batch.BatchUpload
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.upload.FileUsageType
import com.calnevio.base.message.upload.MediaWaiter
import com.calnevio.base.message.upload.Upload

fun buildImageExtraUpload(extra: ImageExtra, mid: Long, rotation: Int) = BatchUpload(mid, extra.path, "", extra.size, rotation, isOriginal = extra.isOriginal)

fun ImageExtra.toImageUpload(payload: MessagePayload, waiter: MediaWaiter, rotation: Int, usage: FileUsageType) = Upload(payload, 2, path, "", size, rotation, usage, isOriginal, payload.message.key, waiter)

/**
 * Videos pass their thumbnail path and a fixed rotation of 0, while images pass an empty second
 * path and the caller's rotation.
 */
fun buildVideoExtraUpload(extra: VideoExtra, mid: Long) = BatchUpload(mid, extra.path, extra.thumb, extra.size, 0, isOriginal = extra.isOriginal)

fun VideoExtra.toVideoUpload(payload: MessagePayload, waiter: MediaWaiter, usage: FileUsageType) = Upload(payload, 3, path, thumb, size, 0, usage, isOriginal, payload.message.key, waiter)


fun buildFileExtraUpload(path: String, mid: Long) = BatchUpload(mid, path, isOriginal = true)

/**
 * Plain files have no dimensions or thumbnail, so size is Size(0, 0) and isOriginal is always
 * true.
 */
fun MessagePayload.toPathUpload(path: String, usage: FileUsageType, waiter: MediaWaiter) = Upload(this, 7, path, "", Size(0, 0), 0, usage, true, message.key, waiter)
