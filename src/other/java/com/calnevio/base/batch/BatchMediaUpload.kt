/*
 * Declares a contract for a queue of batch media uploads: tasks are added, updated or removed as
 * BatchUpload objects, while upload state, cancellation and progress LiveData are looked up by a
 * message id, and global listeners observe upload events.
 */
package com.calnevio.base.batch

import androidx.lifecycle.LiveData
import com.calnevio.base.message.upload.MediaFileUploadListener

interface BatchMediaUpload {

    /** 入队 */
    fun enqueue(upload: BatchUpload)

    /** 删除任务 */
    fun dequeue(upload: BatchUpload)

    /** 更新任务 */
    fun update(upload: BatchUpload)

    /** 当前是否上传中 */
    fun isUploading(mid: Long): Boolean

    /** 取消上传 */
    fun cancelUpload(mid: Long)

    /** 获取 mid 的进度 LiveData（可null） */
    fun getUploadProgress(mid: Long): LiveData<Int>?

    /** 添加全局监听 */
    fun addListener(listener: MediaFileUploadListener)

    /** 移除全局监听 */
    fun removeListener(listener: MediaFileUploadListener)
}
