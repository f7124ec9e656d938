/*
 * Downloads bubble image files through one lazily created Fetcher and turns its callbacks into
 * per-bubble status updates. startTask registers a soft-referenced LiveData for the bubble key,
 * builds the request, stores the request id on the task, adds the task to taskList and enqueues
 * it. The shared fetcherListener finds the task again by that id, posts START, PROGRESS, END or
 * ERROR messages to the key's LiveData, tells end listeners, and drops finished tasks. On
 * completion the file path is also written into the bubble's database row on a background
 * executor.
 */
package com.calnevio.base.utils.bubble

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.FetcherListener
import com.calnevio.fetcher.Request
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.DownloadMessage
import com.dorlarix.basic.bean.DownloadStatus
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import java.io.File
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object BubbleFileFetcher {


    /** This object, for callers that write `BubbleFileFetcher.instance`. */
    @JvmField
    val instance: BubbleFileFetcher = this

    /******************************** field ********************************/
    private val taskList by lazy { CopyOnWriteArraySet<BubbleFileTask>() }
    private val downloadListeners by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CopyOnWriteArraySet<BubbleDownloadEndListener>() }
    /**
     * Keyed by bubble key. The SoftReference lets the LiveData be reclaimed, after which startTask
     * creates a fresh one; entries are removed only in onTaskError.
     */
    private val downloadStatusListeners: ConcurrentHashMap<Long, SoftReference<MutableLiveData<DownloadMessage>>> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { ConcurrentHashMap() }

    /**
     * Null until the first startTask; internal so it can be detached, closed and cleared from
     * outside, and getOrCreateFetcher then builds a new one.
     */
    internal var fetcher: Fetcher? = null

    /**
     * Each callback first maps download.id to a tracked task and silently ignores downloads not
     * found in taskList.
     */
    internal val fetcherListener: FetcherListener = object : AbstractFetcherListener() {
        override fun onCompleted(download: Download) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) {
                return
            }
            val file = File(download.file)
            //update database
            AsyncTaskExecutors.getUnboundedExecutor().execute(UpdateBubbleTask(file, task))
            //update livedata status
            val message = DownloadMessage(
                task.key,
                task.url,
                DownloadStatus.END,
                -1,
                file.absolutePath ?: ""
            )
            downloadStatusListeners.forEach {
                if (it.key == task.key) {
                    it.value.get()?.postLiveDataValue(message)
                }
            }
            //update callback status
            copyListeners().forEach {
                // Listeners are called directly on the callback's thread here, whereas onError
                // posts each one to the main thread.
                it.onDownloadEnd(true, task, file)
            }
            //remove it from task list
            taskList.remove(task)
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) {
                return
            }
            // Posted only if the key's LiveData still exists and has not been reclaimed.
            downloadStatusListeners[task.key]?.get()?.postLiveDataValue(
                DownloadMessage(
                    task.key,
                    task.url,
                    DownloadStatus.PROGRESS,
                    download.progress
                )
            )
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) {
                return
            }
            downloadStatusListeners[task.key]?.get()?.postLiveDataValue(
                DownloadMessage(
                    task.key,
                    task.url,
                    DownloadStatus.START
                )
            )
        }

        override fun onError(download: Download, error: Errors, throwable: Throwable?) {
            val task = findTaskById(download.id) ?: return
            if (task.downloadId != download.id) {
                return
            }
            val status = DownloadStatus.ERROR
            downloadStatusListeners.forEach {
                if (it.key == task.key) {
                    it.value.get()?.postLiveDataValue(
                        DownloadMessage(
                            task.key,
                            task.url,
                            status,
                            -1,
                            ""
                        )
                    )
                }
            }
            // Each listener is posted separately to the main thread; since taskList.remove runs
            // first, hasTask already returns false when they execute.
            copyListeners().forEach {
                UiUtil.runOnMainThread { notifyDownloadEnd(it, task) }
            }
            taskList.remove(task)
        }

        private fun notifyDownloadEnd(listener: BubbleDownloadEndListener, task: BubbleFileTask) {
            listener.onDownloadEnd(false, task, null)
        }
    }

    /******************************** method ********************************/

    fun addListener(listener: BubbleDownloadEndListener) {
        // Adding the same listener twice leaves a single entry.
        synchronized(downloadListeners) {
            if (!downloadListeners.contains(listener)) {
                downloadListeners.add(listener)
            }
        }
    }

    fun removeListener(listener: BubbleDownloadEndListener) {
        synchronized(downloadListeners) { downloadListeners.remove(listener) }
    }

    /**
     * Returns -1 when a task with the same key and direction is already tracked, otherwise the
     * request id. The LiveData and the taskList entry are both set up before enqueue, so early
     * callbacks can find them.
     */
    fun startTask(task: BubbleFileTask): Int {
        if (hasTask(task.key, task.isSend)) {
            return -1
        }
        if (downloadStatusListeners[task.key]?.get() == null) {
            downloadStatusListeners[task.key] = SoftReference(MutableLiveData())
        }
        val request = createRequest(task)
        task.downloadId = request.id
        taskList.add(task)
        // Only enqueue failure is handled; it goes to onTaskError.
        getOrCreateFetcher().enqueue(request, null,
            { onTaskError(task, it) })
        return task.downloadId
    }

    /**
     * For key 42 and isSend false this gives "bubble_42_receive.png".
     */
    fun buildBubbleFileName(key: Long, isSend: Boolean): String {
        return if (isSend) {
            "bubble_${key}_send.png"
        } else {
            "bubble_${key}_receive.png"
        }
    }

    /**
     * Send and receive images of the same key count as separate tasks, so both can download at
     * once.
     */
    fun hasTask(key: Long, isSend: Boolean): Boolean {
        if (taskList.isEmpty()) {
            return false
        }
        taskList.forEach {
            if (it.key == key && it.isSend == isSend) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike the listener error path, this also drops the key's LiveData entry, so the next
     * startTask for that key creates a new one.
     */
    private fun onTaskError(task: BubbleFileTask, errors: Errors) {
        copyListeners().forEach {
            it.onDownloadEnd(false, task, null)
        }
        val message = DownloadMessage(
            task.key,
            task.url,
            DownloadStatus.ERROR,
            -1,
            ""
        )
        downloadStatusListeners[task.key]?.get()?.postLiveDataValue(message)
        downloadStatusListeners.remove(task.key)
        taskList.remove(task)
    }

    /**
     * Listeners iterate over a snapshot, so they may add or remove listeners during the callback.
     */
    private fun copyListeners(): List<BubbleDownloadEndListener> {
        val list = ArrayList<BubbleDownloadEndListener>()
        list.addAll(downloadListeners)
        return list
    }

    /**
     * Linear scan returning the first task with that id, or null.
     */
    private fun findTaskById(id: Int): BubbleFileTask? {
        taskList.forEach { if (it.downloadId == id) return it }
        return null
    }

    private fun getOrCreateFetcher(): Fetcher {
        // The fetcher listener is attached once, when the instance is created.
        if (fetcher == null) {
            fetcher = Fetcher.getInstance(createConfiguration())
            fetcher?.addListener(fetcherListener)
        }
        return checkNotNull(fetcher)
    }

    private fun createRequest(task: BubbleFileTask): Request {
        return FeatureUtil.createFetcherRequest(
            FileApiUtil.resolvePathUrl(task.url),
            buildFilePath(task),
            SpUserHelper.uid
        )
    }

    private fun buildFilePath(task: BubbleFileTask): String {
        // The file name comes from task.name as given; buildBubbleFileName is not applied here.
        return FileApiUtil.getBubbleDirPath(BatApplication.instance) + task.name
    }

    private fun createConfiguration(): FetcherConfiguration {
        // At most 4 downloads at once, progress reported every 500 ms, and a namespace that keeps
        // this fetcher's records separate.
        return FetcherConfiguration.Builder(BatApplication.instance)
            .setConcurrentLimit(4)
            .setProgressReportingInterval(500L)
            .setDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.SEQUENTIAL))
            .setNamespace("BubbleFileFetcher").build()
    }

    /******************************** inner class ********************************/
    private class UpdateBubbleTask(private val file: File, private val task: BubbleFileTask) :
        Runnable {
        override fun run() {
            tryLogOnly {
                // Missing dao or bubble means nothing is written; exceptions are logged by
                // tryLogOnly.
                val bubble = Dao.getBubbleDao()?.findBubbleById(task.key)
                bubble?.let {
                    // isSend picks which nine-patch path field receives the file path.
                    if (task.isSend) {
                        it.localSendNinePatchPath = file.absolutePath
                    } else {
                        it.localReceiveNinePatchPath = file.absolutePath
                    }
                    Dao.getBubbleDao()?.update(it)
                }
            }
        }
    }

    /******************************** CallBack ********************************/
    interface BubbleDownloadEndListener {
        /**
         * success true comes with the downloaded file; false comes with null.
         */
        fun onDownloadEnd(success: Boolean, task: BubbleFileTask, file: File?)
    }
}
