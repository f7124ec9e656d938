/*
 * Queues file downloads on a lazily created fetcher and reports each task's status to observers.
 * submitTask registers a FileTask in taskList, gives it a status LiveData keyed by task.key, and
 * enqueues a request whose id is stored on the task. The shared fetcherListener later maps each
 * callback's download id back to that task. Status changes are posted as DownloadMessage values to
 * that LiveData, and finished or failed tasks are announced to end listeners and dropped from
 * taskList. On completion the decoded file's location is also written into the stored message meta
 * on a separate executor.
 */
package com.calnevio.base.fetcher

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.FetcherListener
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.DownloadMessage
import com.dorlarix.basic.bean.DownloadStatus
import com.dorlarix.basic.bean.FileTask
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaFileInfo
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import java.io.File
import java.lang.ref.SoftReference
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap

object FileFetcher {

    /** This object, for callers that write `instance`. */
    val instance get() = this

    /**
     * Tasks submitted and not yet completed or failed. A task is looked up here by key to reject
     * repeated submits, and by downloadId to route fetcher callbacks.
     */
    private val taskList: Vector<FileTask> by lazy {
        Vector<FileTask>()
    }
    /**
     * Additions and removals lock on the vector itself, so the contains check and the add in
     * addEndListener happen as one step.
     */
    private val downloadListeners: Vector<FileDownloadEndListener> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<FileDownloadEndListener>()
    }

    /**
     * key: message hash id
     */
    private val downloadStatusListeners: ConcurrentHashMap<Long, SoftReference<MutableLiveData<DownloadMessage>>> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // Values are soft references, so a LiveData that nobody else holds can be cleared by the
        // garbage collector. Every post goes through get() and is skipped when it returns null.
        ConcurrentHashMap<Long, SoftReference<MutableLiveData<DownloadMessage>>>()
    }

    /**
     * Created on first need by ensureFetcher and reset to null by unfreeze, so the next submit
     * builds a fresh instance.
     */
    private var fetcher: com.calnevio.fetcher.Fetcher? = null

    /**
     * One listener serves all downloads. Each callback first resolves download.id to a FileTask
     * and ignores downloads that no task in taskList owns.
     */
    private val fetcherListener: FetcherListener = object : AbstractFetcherListener() {
        override fun onError(download: Download, error: Errors, e: Throwable?) {
            val fetchTask = findTaskByRequestId(download.id) ?: return
            if (fetchTask.downloadId != download.id) {
                return
            }
            // On failure it posts ERROR with progress -1 and an empty path, notifies end listeners
            // with no file, then forgets the task. The LiveData entry stays in the map, unlike in
            // onFetchError.
            val downloadStatus = DownloadStatus.ERROR
            for (listener in downloadStatusListeners) {
                if (listener.key == fetchTask.key) {
                    listener.value.get()?.let {
                        it.postLiveDataValue(
                            DownloadMessage(
                                fetchTask.key,
                                fetchTask.url,
                                downloadStatus,
                                -1, ""
                            )
                        )
                    }
                }
            }
            notifyEndListeners(
                false,
                fetchTask,
                null
            )
            taskList.remove(fetchTask)
            LogUtil.logError("==> Task onError. error:" + error + ", throwable:" + e + ", info:" + download)
        }

        override fun onProgress(
            download: Download,
            downloaded: Long,
            total: Long
        ) {
            val fetchTask = findTaskByRequestId(download.id) ?: return
            if (fetchTask.downloadId != download.id) {
                return
            }
            // The value posted is the fetcher's own download.progress, reported under the 500 ms
            // interval set in buildConfiguration.
            downloadStatusListeners[fetchTask.key]?.get()?.postLiveDataValue(
                DownloadMessage(fetchTask.key, fetchTask.url, DownloadStatus.PROGRESS, download.progress)
            )
            LogUtil.logVerbose("==> Task onProgress. progress:" + download.progress + ", info:" + download)
        }

        override fun onCompleted(download: Download) {
            val fetchTask = findTaskByRequestId(download.id) ?: return
            if (fetchTask.downloadId != download.id) {
                return
            }
            // The first lambda produces the decoded file and the second receives it as it. From
            // here on everything uses that decoded file, not download.file.
            SimpleAsyncTask.run(
                {
                    FileApiUtil.getDecodedFile(File(download.file))
                },
                {
                    // The database update runs on its own executor, so it does not hold up the END
                    // message or the end listeners. Listeners may therefore see the file before
                    // the stored meta records it.
                    AsyncTaskExecutors.unboundedExecutor.execute(DownloadDoneTask(it, fetchTask))
                    val downloadStatus = DownloadStatus.END
                    for (listener in downloadStatusListeners) {
                        if (listener.key == fetchTask.key) {
                            listener.value.get()?.let { liveData ->
                                liveData.postLiveDataValue(
                                    DownloadMessage(
                                        fetchTask.key,
                                        fetchTask.url,
                                        downloadStatus,
                                        -1, it.absolutePath ?: ""
                                    )
                                )
                            }
                        }
                    }
                    notifyEndListeners(
                        true,
                        fetchTask,
                        it
                    )
                    // The task is removed only after decoding. Until then containsTask still
                    // reports the key as busy, and a repeated submit returns without a new
                    // request.
                    taskList.remove(fetchTask)
                    LogUtil.logVerbose("==> Task onCompleted. info:" + download)
                }
            )


        }

        override fun onQueued(download: Download, resumed: Boolean) {
            val fetchTask = findTaskByRequestId(download.id) ?: return
            if (fetchTask.downloadId != download.id) {
                return
            }
            // START is posted whenever the fetcher queues the download, whether it is new or
            // resumed.
            downloadStatusListeners[fetchTask.key]?.get()?.postLiveDataValue(
                DownloadMessage(fetchTask.key, fetchTask.url, DownloadStatus.START)
            )

            LogUtil.logVerbose("==> Task onQueued. info:" + download)
        }
    }

    private fun buildConfiguration(): FetcherConfiguration {
        // Allows up to 4 downloads at once, using a sequential OkHttp downloader built from the
        // shared client.
        return FetcherConfiguration.Builder(BatApplication.getInstance())
            .setConcurrentLimit(4)
            .setProgressReportingInterval(500L)
            .setDownloader(
                OkHttpDownloader(
                    FeatureUtil.createOkHttpClient(),
                    Downloader.DownloadType.SEQUENTIAL
                )
            )
            .setNamespace("FileFetcher")
            .build()
    }

    /**
     * Detaches fetcherListener and closes the fetcher inside tryLogOnly. Later submits build a new
     * fetcher through ensureFetcher.
     */
    fun unfreeze() {
        tryLogOnly {
            fetcher?.removeListener(fetcherListener)
            fetcher?.close()
            fetcher = null
        }
    }

    /**
     * Registering the same listener twice keeps a single entry, so it is notified once per task.
     */
    fun addEndListener(l: FileDownloadEndListener) {
        synchronized(downloadListeners) {
            if (!downloadListeners.contains(l)) {
                downloadListeners.add(l)
            }
        }
    }

    fun removeEndListener(l: FileDownloadEndListener) {
        synchronized(downloadListeners) {
            downloadListeners.remove(l)
        }
    }

    /**
     * Always returns true. A key already in taskList counts as accepted without a second request.
     * The LiveData is created before enqueueing, so observers that get it through findLiveData can
     * attach before the first START.
     */
    fun submitTask(task: FileTask): Boolean {
        if (containsTask(task.key)) {
            return true
        }
        if (!downloadStatusListeners.containsKey(task.key)) {
            downloadStatusListeners[task.key] = SoftReference(MutableLiveData<DownloadMessage>())
        }
        if (containsTask(task.key)) {
            return true
        }
        val fetchRequest = buildRequest(task)
        // The id must be set and the task added before enqueue, because fetcher callbacks find the
        // task only through this id.
        task.downloadId = fetchRequest.id
        taskList.add(task)
        // Asks the current fetcher, if any, to remove a request with the same id before
        // enqueueing. Before the first ensureFetcher this does nothing.
        fetcher?.remove(fetchRequest.id)
        ensureFetcher().enqueue(
            fetchRequest,
            null,
            {
                // The second lambda is enqueue's failure callback.
                onFetchError(task, it)
            }
        )
        return true
    }

    /**
     * Linear scan by key. An empty list returns false at once.
     */
    fun containsTask(key: Long): Boolean {
        if (taskList.isEmpty())
            return false
        for (task in taskList) {
            if (task.key == key) {
                return true
            }
        }
        return false
    }


    /**
     * Copying lets an end listener add or remove listeners while being notified without disturbing
     * the loop. addAll copies through Vector.toArray, which holds the vector's lock.
     */
    private fun snapshotEndListeners(): List<FileDownloadEndListener> {
        val snapshotList = ArrayList<FileDownloadEndListener>()
        snapshotList.addAll(downloadListeners)
        return snapshotList
    }

    /**
     * boolean is true only for a completed download, where file is the decoded file. Failures pass
     * false and null.
     */
    private fun notifyEndListeners(boolean: Boolean, task: FileTask, file: File?) {
        for (endListener in snapshotEndListeners()) {
            endListener.onFileDownloadEnded(boolean, task, file)
        }
    }

    /**
     * fetcherListener is registered only when the instance is created, so it is attached once per
     * fetcher.
     */
    private fun ensureFetcher(): com.calnevio.fetcher.Fetcher {
        if (fetcher == null) {
            fetcher = com.calnevio.fetcher.Fetcher.getInstance(buildConfiguration())
            fetcher?.addListener(fetcherListener)
        }
        return checkNotNull(fetcher)
    }

    private fun buildRequest(task: FileTask): com.calnevio.fetcher.Request {
        // The local target comes from the URL's file name alone, so two URLs ending in the same
        // name share one cache path.
        return FeatureUtil.createFetcherRequest(task.url, buildLocalPath(task.url), SpUserHelper.uid)
    }

    /**
     * Handles the failure reported by enqueue. Listeners are notified before the ERROR message is
     * posted. It also drops the task's LiveData entry, so findLiveData returns null for that key
     * afterwards.
     */
    private fun onFetchError(task: FileTask, r: Errors) {
        notifyEndListeners(false, task, null)
        val downloadMessage = DownloadMessage(task.key, task.url, DownloadStatus.ERROR, -1, "")
        val value = downloadStatusListeners[task.key]?.get()
        value?.let {
            it.postLiveDataValue(downloadMessage)
        }
        downloadStatusListeners.remove(task.key)
        taskList.remove(task)
    }

    /**
     * Returns the first task whose downloadId equals requestId, or null when none matches, for
     * example after the task was removed.
     */
    private fun findTaskByRequestId(requestId: Int): FileTask? {
        var task: FileTask? = null
        for (fetchTask in taskList) {
            if (fetchTask.downloadId == requestId) {
                task = fetchTask
                break
            }
        }

        return task
    }

    private fun buildLocalPath(url: String): String {
        // Example: for a URL whose path ends in /media/2/photo.jpg with a query after it,
        // lastPathSegment is photo.jpg and the result is the cache dir path followed by photo.jpg.
        val parseUrl = Uri.parse(url)
        // File.name keeps only the part after the last separator, so the name cannot carry
        // directories into the path.
        val fileName = File(parseUrl.lastPathSegment.toString()).name
        // The names "." and ".." would resolve to the cache directory itself or its parent, so
        // such URLs throw IllegalArgumentException before any request is built.
        require(fileName != "." && fileName != "..") { "Invalid file name in url: $url" }
        return FileApiUtil.getCacheDirPath(BatApplication.getInstance()) + fileName
    }

    /**
     * Stores the local path of the downloaded file in the message's media meta.
     */
    private class DownloadDoneTask(
        private val file: File,
        private val task: FileTask
    ) : Runnable {
        override fun run() {
            tryLogOnly {
                // Only original downloads store this full record of length, absolute path and
                // name. Other downloads store just the path.
                val downloadFileInfo = MetaFileInfo(file.length(), file.absolutePath, file.name)
                // Group and private conversations use different DAOs but make the same change. Any
                // other conversation type, or a missing row for task.key, leaves the database
                // untouched.
                if (ConversationHelper.isGroupChat(task.conversationType)) {
                    val conversationGroupDao = Dao.conversationGroupDao ?: return@tryLogOnly
                    conversationGroupDao.getByHash(task.key)?.run {
                        // msgMeta is parsed, changed and written back whole, so fields not touched
                        // here keep their parsed values. If media is null, neither field is set,
                        // but the meta is still written back.
                        val messageMeta = GsonUtils.fromJson<MediaMeta>(
                            msgMeta,
                            MediaMeta::class.java
                        )
                        if (task.isOriginal)
                            messageMeta.media?.originalLocal = downloadFileInfo
                        else
                            messageMeta.media?.mediaLocal = file.absolutePath
                        msgMeta = messageMeta.toJson()
                        Dao.conversationGroupDao?.update(this)
                        return@tryLogOnly
                    }
                } else if (ConversationHelper.isPrivateChat(task.conversationType)) {
                    val conversationSingleDao = Dao.conversationSingleDao ?: return@tryLogOnly
                    // The message row is found by task.key, the same hash that keys the status
                    // LiveData.
                    conversationSingleDao.getByHash(task.key)?.run {
                        val messageMeta = GsonUtils.fromJson<MediaMeta>(
                            msgMeta,
                            MediaMeta::class.java
                        )
                        if (task.isOriginal)
                            messageMeta.media?.originalLocal = downloadFileInfo
                        else
                            messageMeta.media?.mediaLocal = file.absolutePath
                        msgMeta = messageMeta.toJson()
                        Dao.conversationSingleDao?.update(this)
                    }
                }
            }
        }
    }

    /**
     * Looks up by the key that submitTask used. Returns null if the key was never submitted, if it
     * was dropped by onFetchError, or if the soft reference was cleared.
     */
    fun findLiveData(localId: Long): MutableLiveData<DownloadMessage>? {
        return downloadStatusListeners[localId]?.get()
    }

    /**
     * Called once per task when it ends, on whichever thread the fetcher callback or enqueue
     * failure path runs.
     */
    interface FileDownloadEndListener {
        fun onFileDownloadEnded(boolean: Boolean, task: FileTask, file: File?)
    }
}
