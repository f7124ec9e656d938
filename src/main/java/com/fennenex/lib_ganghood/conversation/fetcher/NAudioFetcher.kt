/*
 * Downloads voice files into the app's voice directory through a lazily created Fetcher and tracks
 * in-flight work in a shared Vector of AudioTask entries. enqueue ignores a key that is already
 * tracked, stamps the task with the request id and installs the caller's listener. Fetcher
 * callbacks map each event back to a task by that id and forward waiting, progress and finish
 * events. A task leaves the list on completion, on error or when enqueueing fails. unfreeze
 * detaches and closes the Fetcher, and the next enqueue builds a new one.
 */
package com.fennenex.lib_ganghood.conversation.fetcher

import android.app.Application
import android.net.Uri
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
import com.fennenex.lib_ganghood.ext.runSafely
import com.fennenex.lib_ganghood.utils.FeatureUtil
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.Vector
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient

/**
 * 语音下载封装
 */
object NAudioFetcher {
    private val TAG = "JhAudioFetcher"
    private var fetcher: Fetcher? = null
    /**
     * Only one listener is held, and each accepted enqueue replaces it, so events for every
     * tracked task go to the most recent caller.
     */
    private var downListener: OnAudioDownListener? = null
    /**
     * Vector makes single calls synchronized, and findTaskById also locks it for the whole scan so
     * adds and removes cannot interleave with iteration.
     */
    private val taskList: Vector<AudioTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector()
    }

    /**
     * key identifies the audio for de-duplication in hasTaskWithKey, while downloadId is filled
     * from the request id in enqueue and matched against Fetcher callbacks.
     */
    data class AudioTask(
        val url: String,
        val name: String,
        val key: Long,
        var downloadId: Int = 0
    )

    interface OnAudioDownListener {
        fun onTaskWaiting(task: AudioTask)
        fun onTaskProgress(task: AudioTask, progress: Int)
        fun onTaskFinished(success: Boolean, task: AudioTask, file: File?)
    }

    private val fetcherListener: FetcherListener = object : AbstractFetcherListener() {
        override fun onError(download: Download, error: Errors, throwable: Throwable?) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) return

            downListener?.onTaskFinished(false, task, null)
            // Removing the finished task frees its key, so the same audio can be enqueued again.
            taskList.remove(task)
            LogUtil.logWarning("==> Task onError. error:$error, throwable:$throwable, info:$download")
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) return

            downListener?.onTaskProgress(task, download.progress)
            LogUtil.logInfo("==> Task onProgress. progress:${download.progress}, info:$download")
        }

        override fun onCompleted(download: Download) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) return

            // On success the listener receives the saved path wrapped in a File.
            downListener?.onTaskFinished(true, task, File(download.file))
            taskList.remove(task)
            LogUtil.logInfo("==> Task onCompleted. info:$download")
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) return

            // The waitingOnNetwork flag is not passed on, so every queued event is reported the
            // same way.
            downListener?.onTaskWaiting(task)
        }
    }

    /**
     * Allows up to four parallel downloads, reports progress every 500 ms and downloads
     * sequentially over OkHttp under a namespace named after TAG.
     */
    private fun buildConfiguration(): FetcherConfiguration {
        return FetcherConfiguration.Builder(Utils.getApp())
            .setDownloadConcurrentLimit(4)
            .setProgressReportingInterval(500L)
            .setHttpDownloader(OkHttpDownloader(createHttpClient(), Downloader.DownloadType.SEQUENTIAL))
            .setNamespace(TAG)
            .build()
    }

    private fun buildRequest(task: AudioTask): Request {
        return FeatureUtil.createRequest(task.url, buildFilePath(task.url))
    }

    /**
     * The file sits directly in the voice directory and is named only from the URL's last segment,
     * so URLs that end the same share a path.
     */
    private fun buildFilePath(url: String) =
        FileApiUtils.getVoiceDir(Utils.getApp()) + fileNameOf(url)

    private fun fileNameOf(url: String): String? {
        val segment = Uri.parse(url).lastPathSegment ?: return null
        val name = File(segment).name
        // A last segment of "." or ".." gives an unusable name, so the URL's hash code is used as
        // the file name instead.
        return if (name.isEmpty() || name == "." || name == "..") url.hashCode().toString() else name
    }

    fun enqueue(task: AudioTask, listener: OnAudioDownListener) {
        // A duplicate key returns before the listener is replaced, so the earlier caller keeps
        // receiving events.
        if (hasTaskWithKey(task.key)) return
        val request = buildRequest(task)
        // The id is set before the task is added, so callbacks that arrive right after enqueue can
        // already find the task.
        task.downloadId = request.id
        taskList.add(task)
        downListener = listener

        fetcherInstance
            .enqueue(request, null) {
                taskList.remove(task)
                downListener?.onTaskFinished(false, task, null)
            }
    }

    fun hasTaskWithKey(key: Long): Boolean {
        if (taskList.isEmpty() || taskList.isEmpty()) {
            return false
        }
        // Matching is on key rather than downloadId, so the answer depends only on which audio is
        // pending.
        return taskList.firstOrNull { it.key == key } != null
    }

    private fun findTaskById(id: Int): AudioTask? {
        synchronized(taskList) {
            taskList.forEach {
                if (it.downloadId == id) return it
            }
            return null
        }
    }

    private val fetcherInstance: Fetcher
        get() {
            // The listener is attached only when a new instance is built, so one instance never
            // receives it twice.
            if (fetcher == null) {
                fetcher = Fetcher.getInstance(buildConfiguration())
                fetcher?.addListener(fetcherListener)
            }
            return checkNotNull(fetcher)
        }

    fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    fun unfreeze() {
        runSafely {
            fetcher?.apply {
                // Detaching before close stops further callbacks from reaching tasks. Clearing the
                // field afterwards makes fetcherInstance build a fresh Fetcher on next use.
                removeListener(fetcherListener)
                close()
            }
            fetcher = null
        }
    }
}
