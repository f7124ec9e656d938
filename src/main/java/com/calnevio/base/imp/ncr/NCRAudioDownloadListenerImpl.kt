/*
 * Receives audio download callbacks, keeps each successfully downloaded file in a cache keyed by
 * task key until takeDoneFile claims it, and forwards finished and queued events to the UI
 * listeners of the message processor for the task's qid. The cache is read and written only under
 * its own lock.
 */
package com.calnevio.base.imp.ncr

import android.util.LongSparseArray
import com.calnevio.base.fetcher.AudioFetcher
import com.calnevio.base.message.IdUtils
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTask
import java.io.File

class NCRAudioDownloadListenerImpl constructor(
    private val coroutine: CoroutineTask, private val messageProcessor: NCRMessageProcessor
) : AudioFetcher.OnAudioDownListener {
    private val doneCache: LongSparseArray<File> by lazy { LongSparseArray<File>() }

    /**
     * Returns the cached file at most once: a hit is removed, so a second call with the same key
     * yields null until a new download finishes.
     */
    fun takeDoneFile(key: Long): File? {
        synchronized(doneCache) {
            val ret: File? = doneCache.get(key)
            if (ret != null) {
                doneCache.remove(key)
            }
            return ret
        }
    }

    /**
     * Runs under the instance lock, and the cache write also takes the cache lock so that
     * takeDoneFile stays consistent.
     */
    @Synchronized
    override fun onDownloadFinished(success: Boolean, task: AudioFetcher.AudioTask, file: File?) {
        val qi = IdUtils.decodeQid(task.qid)
        LogUtil.logInfo("==> onAudioDownLoadEnd. success:$success, task:$task, file:$file")
        if (success && file != null) {
            synchronized(doneCache) {
                doneCache.put(task.key, file)
            }
        }
        // Listeners hear about failures too, with success false and a null path when no file came
        // back, but only when canRecall allows the decoded qid.
        if (messageProcessor.canRecall(qi.type, qi.id)) {
            messageProcessor.getUiListeners(task.qid)?.forEach { listener ->
                listener.onFileUploaded(success, task.key, file?.absolutePath)
            }
        }
    }

    /**
     * Progress is ignored.
     */
    override fun onDownloadProgress(
        task: AudioFetcher.AudioTask, progress: Int
    ) {
    }

    override fun onDownloadQueued(task: AudioFetcher.AudioTask) {
        // While disconnected, a queued download is reported to the UI as a deleted message under
        // the task key.
        if (!messageProcessor.isConnected) {
            // 未连接，需要回调给UI层
            messageProcessor.getUiListeners(task.qid)?.forEach { listener ->
                listener.onMessageDeleted(task.key)
            }
        }
    }
}
