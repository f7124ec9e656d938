package com.dorlarix.basic.utils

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
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.tryLogOnly
import java.io.File
import java.util.Vector
import kotlin.LazyThreadSafetyMode

/**
 * Tracks pending audio downloads and passes Fetcher callbacks on to registered listeners; a task
 * stays in taskList from enqueue until it completes or fails.
 */
object AudioFetcher {

    /** This object, for callers that write `AudioFetcher.instance`. */
    val instance get() = this


    private val audioListeners: Vector<OnAudioDownListener> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector()
    }

    private var fetcher: Fetcher? = null

    private val taskList: Vector<AudioTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector()
    }

    interface OnAudioDownListener {
        fun onDownloadFinished(succeed: Boolean, task: AudioTask, file: File?)

        fun onDownloadProgress(task: AudioTask, progress: Int)

        fun onDownloadQueued(task: AudioTask)
    }

    /**
     * A listener that is already registered is ignored, so each one gets a single callback per
     * event.
     */
    fun addOnAudioDownListener(audioListener: OnAudioDownListener) {
        if (audioListeners.contains(audioListener)) {
            return
        }
        audioListeners.add(audioListener)
    }

    fun removeOnAudioDownListener(audioListener: OnAudioDownListener) {
        audioListeners.remove(audioListener)
    }

    /**
     * Pending tasks are deduplicated by key; a second enqueue with the same key is dropped
     * silently, even if its url differs.
     */
    fun enqueue(task: AudioTask, qid: Long) {
        if (hasTask(task.key)) {
            return
        }
        val req = buildRequest(task, qid)
        // The request id is stored before the task is listed, so findTaskById can match callbacks
        // that arrive as soon as the request starts.
        task.downloadId = req.id
        taskList.add(task)
        // An enqueue error reaches listeners as a failed finish with a null file.
        ensureFetcher().enqueue(req, null) {
            notifyDownloadFailed(task, it)
        }
    }

    /**
     * Callbacks for downloads that match no listed task are ignored.
     */
    private val fetcherListener: FetcherListener = object : AbstractFetcherListener() {

        override fun onError(download: Download, errors: Errors, th: Throwable?) {
            val task = findTaskById(download.id) ?: return
            task.apply {
                if (this.downloadId != download.id) {
                    return
                }
                // Listeners get a snapshot, so one may add or remove listeners inside its callback
                // without breaking the loop.
                copyAudioListeners().forEach {
                    it.onDownloadFinished(false, this, null)
                }
            }
            // The task is removed only after an error or completion, which lets the same key be
            // enqueued again; queued and progress events keep it listed.
            taskList.remove(task)
            LogUtil.instance.logError("==> Task onError. error:$errors, throwable:$th, info:${download}")
        }

        override fun onCompleted(download: Download) {
            val task = findTaskById(download.id) ?: return
            task.apply {
                if (this.downloadId != download.id) {
                    return
                }
                copyAudioListeners().forEach {
                    it.onDownloadFinished(true, this, File(download.file))
                }
            }
            taskList.remove(task)
            LogUtil.instance.logInfo("==> Task onCompleted. info:${download}")
        }

        override fun onQueued(download: Download, prefetch: Boolean) {
            val task = findTaskById(download.id) ?: return
            task.apply {
                if (this.downloadId != download.id) {
                    return
                }
                copyAudioListeners().forEach {
                    it.onDownloadQueued(this)
                }
            }
            LogUtil.instance.logInfo("==> Task onQueued. info:${download}")
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            val task = findTaskById(download.id) ?: return
            task.apply {
                if (this.downloadId != download.id) {
                    return
                }
                copyAudioListeners().forEach {
                    it.onDownloadProgress(this, download.progress)
                }
            }
            LogUtil.instance.logInfo("==> Task onProgress. progress:${download.progress}, info:${download}")
        }
    }

    private fun notifyDownloadFailed(task: AudioTask, it: Errors) {
        taskList.remove(task)
        copyAudioListeners().forEach {
            it.onDownloadFinished(false, task, null)
        }
    }


    private fun copyAudioListeners(): List<OnAudioDownListener> {
        val audioListeners = ArrayList<OnAudioDownListener>()
        audioListeners.addAll(this.audioListeners)
        return audioListeners
    }


    private fun buildConfiguration(): FetcherConfiguration {
        // At most four downloads run at once, and progress is reported every 500 ms.
        return FetcherConfiguration.Builder(BatApplication.getInstance())
                .setDownloadConcurrentLimit(4)
                .setProgressReportingInterval(500)
                .setHttpDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.SEQUENTIAL))
                .setNamespace("AudioFetcher")
                .build()
    }

    /**
     * The fetcher is created on first use with the listener attached once; after unfreeze clears
     * it, the next enqueue builds and registers a new instance.
     */
    private fun ensureFetcher(): Fetcher {
        if (fetcher == null) {
            fetcher = Fetcher.Impl.getInstance(buildConfiguration())
            fetcher?.addListener(fetcherListener)
        }
        return checkNotNull(fetcher)
    }


    private fun findTaskById(id: Int): AudioTask? {
        synchronized(taskList) {
            return taskList.firstOrNull { it.downloadId == id }
        }
    }

    fun hasTask(key: Long): Boolean {
        if (taskList.isNullOrEmpty() || taskList.isEmpty()) {
            return false
        }
        return taskList.any {
            it.key == key
        }
    }

    private fun buildRequest(task: AudioTask, qid: Long): Request {
        return FeatureUtil.createFetcherRequest(task.url, buildFilePath(task.url), qid)
    }

    private fun buildFilePath(url: String): String {
        val uri = Uri.parse(url)
        // Only the final name of the last URL path segment is kept, so "a/b/voice.mp3" is saved as
        // "voice.mp3". Two urls that end in the same name map to the same file.
        val fileName = uri.lastPathSegment?.let { File(it).name }
        return FileApiUtil.getVoiceDirPath(BatApplication.getInstance()) + fileName
    }

    fun unfreeze() {
        tryLogOnly {
            // If removeListener or close throws, the error is only logged and fetcher stays set.
            fetcher?.removeListener(fetcherListener)
            fetcher?.close()
            fetcher = null
        }
    }

    /**
     * downloadId is 0 until enqueue assigns the request id.
     */
    data class AudioTask(val url: String, val name: String, val qid: Long, val key: Long, var downloadId: Int = 0)
}
