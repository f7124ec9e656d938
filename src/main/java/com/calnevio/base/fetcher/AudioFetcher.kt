/*
 * Downloads audio files from URLs into the app's voice directory and reports each task's progress
 * to registered OnAudioDownListeners. A task is recorded in taskList with the id of its Fetcher
 * request before it is enqueued, so every Fetcher callback can look the task up by download id and
 * fan out to a copy of the listener list. Completion and errors both remove the task, which frees
 * its key for a later enqueueTask. The Fetcher is created lazily on the first enqueue, and
 * unfreeze closes and drops it so the next enqueue builds a fresh one.
 */
package com.calnevio.base.fetcher

import android.net.Uri

import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.FetcherListener
import com.calnevio.fetcher.Request
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.logger.LogUtil

import java.io.File
import java.util.Vector

object AudioFetcher {
    private const val TAG = "AudioFetcher"

    // 任务队列方式监听audio下载情况
    private val audioListeners: Vector<OnAudioDownListener> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector()
    }

    private val taskList: Vector<AudioTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector()
    }

    /**
     * Stays null until the first enqueueTask; unfreeze sets it back to null.
     */
    private var fetcher: Fetcher? = null

    /**
     * Each callback ignores downloads whose id matches no entry in taskList.
     */
    private val fetcherListener: FetcherListener = object : AbstractFetcherListener() {

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            findTaskById(download.id)?.also { task ->
                if (task.downloadId != download.id) return
                copyAudioListeners().forEach { listener ->
                    listener.onDownloadQueued(task)
                }
                LogUtil.logInfo("==> Task onQueued. info:$download")
            }

        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            findTaskById(download.id)?.also { task ->
                if (task.downloadId != download.id) return
                copyAudioListeners().forEach { listener ->
                    listener.onDownloadProgress(task, download.progress)
                }
                LogUtil.logInfo("==> Task onProgress. progress:${download.progress}, info:$download")
            }

        }

        override fun onCompleted(download: Download) {
            findTaskById(download.id)?.also { task ->
                if (task.downloadId != download.id) return
                copyAudioListeners().forEach { listener ->
                    listener.onDownloadFinished(true, task, File(download.file))
                }
                // Removal happens after notifying, and it lets the same key pass hasTaskWithKey
                // again.
                taskList.remove(task)
                LogUtil.logInfo("==> Task onCompleted. info:$download")
            }

        }

        override fun onError(download: Download, error: Errors, throwable: Throwable?) {
            findTaskById(download.id)?.also { task ->
                if (task.downloadId != download.id) return
                copyAudioListeners().forEach { listener ->
                    listener.onDownloadFinished(false, task, null)
                }
                taskList.remove(task)
                LogUtil.logWarning("==> Task onError. error:${error}, throwable:$throwable, info:$download")
            }
        }
    }

    // 回调时遍历副本，监听器可在回调中自行移除
    private fun copyAudioListeners(): List<OnAudioDownListener> {
        val list = ArrayList<OnAudioDownListener>()
        list.addAll(audioListeners)
        return list
    }

    private fun buildFetcherConfiguration(): FetcherConfiguration {
        // Allows at most 4 parallel downloads and reports progress every 500 ms under the
        // namespace TAG.
        return FetcherConfiguration.Builder(BatApplication.getContext())
            .setDownloadConcurrentLimit(4)
            .setProgressReportingInterval(500)
            .setHttpDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.SEQUENTIAL))
            .setNamespace(TAG)
            .build()
    }

    private fun buildRequest(task: AudioTask): Request {
        return FeatureUtil.newFetcherRequest(url = task.url, file = buildLocalPath(task.url))
    }

    /**
     * The listener is attached only when a new instance is made, so it is never added twice to one
     * Fetcher; checkNotNull throws IllegalStateException if getInstance returned null.
     */
    private fun ensureFetcher(): Fetcher {
        if (fetcher == null) {
            val tempFetcher = Fetcher.getInstance(buildFetcherConfiguration())
            fetcher = tempFetcher
            tempFetcher?.addListener(fetcherListener)
        }
        return checkNotNull(fetcher)
    }

    private fun findTaskById(id: Int): AudioTask? {
        // Holding the Vector's own lock keeps add and remove from changing the list while find
        // iterates it.
        synchronized(taskList) {
            return taskList.find { it.downloadId == id }
        }
    }

    fun addOnAudioDownListener(audioListener: OnAudioDownListener) {
        // A listener already registered is ignored, so it is not called twice per event.
        if (audioListeners.contains(audioListener)) return
        audioListeners.add(audioListener)
    }

    fun removeOnAudioDownListener(audioListener: OnAudioDownListener) {
        audioListeners.remove(audioListener)
    }

    fun enqueueTask(task: AudioTask) {
        // Tasks are deduplicated by key, not by URL, so two keys with the same URL both download.
        if (hasTaskWithKey(task.key)) return

        val request = buildRequest(task)
        // The id is stored and the task listed before enqueue, so callbacks that arrive early can
        // already find it.
        task.downloadId = request.id
        taskList.add(task)

        val tempFetcher = ensureFetcher()
        // If enqueueing fails, the task is dropped and listeners get a failure with a null file.
        tempFetcher.enqueue(request, null) { _ ->
            taskList.remove(task)
            copyAudioListeners().forEach { listener ->
                listener.onDownloadFinished(false, task, null)
            }
        }
    }

    fun hasTaskWithKey(key: Long): Boolean {
        return taskList.run { isNotEmpty() && any { it.key == key } }
    }

    fun unfreeze() {
        tryLogged {
            // Only the Fetcher is released; taskList keeps its entries.
            fetcher?.removeListener(fetcherListener)
            fetcher?.close()
            fetcher = null
        }
    }

    private fun buildLocalPath(url: String): String {
        // For a path ending in clip.mp3?t=1 the name is clip.mp3; a missing segment, "." or ".."
        // yields null instead.
        val onlyFileName = Uri.parse(url).lastPathSegment?.let { File(it).name }?.takeUnless { it == "." || it == ".." }
        return "${FileApiUtil.getVoiceDir(BatApplication.getContext())}${onlyFileName}"
    }

    /**
     * key is used for deduplication, and enqueueTask sets downloadId; remove from taskList
     * compares all fields because equality comes from the data class.
     */
    data class AudioTask(val url: String, val name: String, val qid: Long, val key: Long, var downloadId: Int = 0)

    /**
     * onDownloadFinished reports both outcomes: success with the downloaded file, or failure with
     * null.
     */
    interface OnAudioDownListener {
        /**
         * 下载进度
         */
        fun onDownloadProgress(task: AudioTask, progress: Int)

        /**
         * 下载完成
         */
        fun onDownloadFinished(success: Boolean, task: AudioTask, file: File?)

        /**
         * 任务入队成功
         */
        fun onDownloadQueued(task: AudioTask)
    }
}
