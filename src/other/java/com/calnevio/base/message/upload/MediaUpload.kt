/*
 * Declares a media upload service where callers queue Upload details, then check, observe or
 * cancel each upload by mid.
 */
package com.calnevio.base.message.upload

import androidx.lifecycle.LiveData

interface MediaUpload {
    /**
     * Registered listeners get start, files-ready, finished and cancelled callbacks keyed by mid
     * hash.
     */
    fun addListener(uploadListener: MediaFileUploadListener)
    fun removeListener(uploadListener: MediaFileUploadListener)

    fun isUploading(mid: Long): Boolean

    fun getProgress(mid: Long): LiveData<Int>?
    fun cancel(mid: Long)
    fun enqueue(detail: Upload)
    fun resume(detail: Upload)
    fun remove2(detail: Upload)
}
