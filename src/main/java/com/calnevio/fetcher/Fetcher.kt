package com.calnevio.fetcher

import android.os.Handler
import com.calnevio.fetcher.core.FetcherObserver
import com.calnevio.fetcher.core.Func
import com.calnevio.fetcher.core.Reason
import com.calnevio.fetcher.datebase.DownloadInfo
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.enums.Status
import com.calnevio.fetcher.util.downloadToDownloadInfo
import com.calnevio.fetcher.util.requestToDownloadInfo
import com.calnevio.logger.LogUtil
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * Runs the downloads enqueued on it through the configured downloader, at most
 * [FetcherConfiguration.concurrentLimit] at a time, and tells listeners and observers on the main
 * thread, each time with a copy of the download. Its records live in memory as long as the
 * instance; [getInstance] makes a new instance on each call.
 */
class Fetcher private constructor(private val configuration: FetcherConfiguration) {

    private val executor = Executors.newFixedThreadPool(configuration.concurrentLimit)
    private val handler = Handler(configuration.appContext.mainLooper)
    private val downloads = ConcurrentHashMap<Int, DownloadInfo>()
    private val listeners = CopyOnWriteArraySet<FetcherListener>()
    private val observers = ConcurrentHashMap<Int, FetcherObserver<Download>>()

    @Volatile
    private var closed = false

    fun addListener(listener: FetcherListener) = apply { listeners.add(listener) }

    fun removeListener(listener: FetcherListener) = apply { listeners.remove(listener) }

    /**
     * [observer] hears the events of the download with [id]; a later one for the same id replaces it.
     */
    fun attachObserver(id: Int, observer: FetcherObserver<Download>) = apply { observers[id] = observer }

    /**
     * Queues [request], replacing any download held under the same id. [func] gets the request once
     * it is queued, or [func2] the error when it cannot be, on the main thread.
     */
    fun enqueue(request: Request, func: Func<Request>?, func2: Func<Errors>?) = apply {
        if (closed) {
            handler.post { func2?.call(Errors.FETCHER_CLOSED) }
            return@apply
        }
        handler.post { func?.call(request) }
        start(request.requestToDownloadInfo(DownloadInfo().apply {
            namespace = configuration.namespace
            created = System.currentTimeMillis()
        }))
    }

    /**
     * Stops the download with [id] after its current chunk; [resume] goes on from the bytes it has.
     */
    fun pause(id: Int) = apply {
        downloads[id]?.let { synchronized(it) { if (it.status == Status.QUEUED || it.status == Status.DOWNLOADING) it.status = Status.PAUSED } }
    }

    fun resume(id: Int) = apply {
        // A new record, so a run of the paused one that is still in its last chunk stops there.
        downloads[id]?.takeIf { it.status == Status.PAUSED }?.let { start(it.downloadToDownloadInfo(DownloadInfo())) }
    }

    /** Forgets the download with [id] and stops it; its file stays. */
    fun remove(id: Int) = apply { downloads.remove(id) }

    /** Forgets the download with [id], stops it and deletes its file. */
    fun delete(id: Int) = apply { downloads.remove(id)?.let { File(it.file).delete() } }

    fun deleteAll() = apply { downloads.keys.forEach { delete(it) } }

    /** Stops every download; a later enqueue reports [Errors.FETCHER_CLOSED]. */
    fun close() {
        closed = true
        executor.shutdownNow()
    }

    private fun start(download: DownloadInfo) {
        download.status = Status.QUEUED
        downloads[download.id] = download
        post(download, Reason.DOWNLOAD_QUEUED) { listener, copy -> listener.onQueued(copy, false) }
        try {
            executor.execute { run(download) }
        } catch (e: RejectedExecutionException) {
            download.status = Status.FAILED
            download.error = Errors.FETCHER_CLOSED
            post(download, Reason.DOWNLOAD_ERROR) { listener, copy -> listener.onError(copy, Errors.FETCHER_CLOSED, e) }
        }
    }

    private fun run(download: DownloadInfo) {
        synchronized(download) {
            if (downloads[download.id] !== download || download.status != Status.QUEUED) return
            download.status = Status.DOWNLOADING
        }
        post(download, Reason.DOWNLOAD_STARTED) { listener, copy -> listener.onStart(copy) }
        val started = System.currentTimeMillis()
        val from = download.downloaded
        var reported = 0L
        var throwable: Throwable? = null
        val error = try {
            configuration.downloader.download(download) { downloaded, total ->
                download.downloaded = downloaded
                download.total = total
                val now = System.currentTimeMillis()
                if (now - reported >= configuration.progressReportingInterval) {
                    reported = now
                    val speed = ((downloaded - from) * 1000 / maxOf(1L, now - started)).coerceAtLeast(0L)
                    val eta = if (total > 0 && speed > 0) (total - downloaded) * 1000 / speed else -1L
                    post(download, Reason.DOWNLOAD_PROGRESS_CHANGED) { listener, copy -> listener.onProgress(copy, eta, speed) }
                }
                isRunning(download)
            }
        } catch (e: Exception) {
            throwable = e
            if (e is IOException) Errors.IO_ERROR else Errors.UNKNOWN
        }
        // A download paused, removed or replaced meanwhile reports nothing more.
        if (!isRunning(download)) return
        if (error == Errors.NONE) {
            if (download.total < 0) download.total = download.downloaded
            download.status = Status.COMPLETED
            post(download, Reason.DOWNLOAD_COMPLETED) { listener, copy -> listener.onCompleted(copy) }
        } else {
            download.status = Status.FAILED
            download.error = error
            post(download, Reason.DOWNLOAD_ERROR) { listener, copy -> listener.onError(copy, error, throwable) }
        }
    }

    private fun isRunning(download: DownloadInfo) =
        !closed && downloads[download.id] === download && download.status == Status.DOWNLOADING

    private fun post(download: DownloadInfo, reason: Reason, event: (FetcherListener, Download) -> Unit) {
        val copy = download.downloadToDownloadInfo(DownloadInfo())
        if (configuration.debug) {
            LogUtil.logDebug("==> Fetcher ${configuration.namespace}: $reason ${copy.url} ${copy.downloaded}/${copy.total}")
        }
        handler.post {
            listeners.forEach { event(it, copy) }
            observers[copy.id]?.onChanged(copy, reason)
        }
    }

    companion object Impl {
        /** The configuration handed to [init] at app start, null before. */
        @Volatile
        var defaultConfiguration: FetcherConfiguration? = null
            private set

        @JvmStatic
        fun init(configuration: FetcherConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getInstance(configuration: FetcherConfiguration) = Fetcher(configuration)
    }
}
