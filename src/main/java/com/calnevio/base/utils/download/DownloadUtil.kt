package com.calnevio.base.utils.download

import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper

/**
 * Wraps a lazily created Fetcher for one-off downloads. It runs up to 4 downloads at once, reports
 * progress every 1000 ms and uses an OkHttp downloader in parallel mode. startSimpleDownload
 * registers a listener for each request that ignores other downloads' callbacks and forwards the
 * rest to an OnDownloadListener. That listener is removed again on error, on completion, or when
 * enqueueing fails.
 */
object DownloadUtil {


    /** This object, for callers that write `DownloadUtil.instance`. */
    @JvmField
    val instance: DownloadUtil = this

    private fun buildConfiguration() =
        FetcherConfiguration.Builder(BatApplication.instance)
            .setConcurrentLimit(4)
            .setProgressInterval(1000)
            .setDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.PARALLEL))
            .setNamespace("DownloadUtil")
            .build()

    /**
     * Built once, on the first download, from buildConfiguration.
     */
    private val fetcher by lazy { Fetcher.getInstance(buildConfiguration()) }

    fun startSimpleDownload(url: String, file: String, listener: OnDownloadListener) {
        // Captured by the listener below so it can remove itself from the same instance.
        val singleFetcher = fetcher
        // The URL goes through resolveAvatarUrl and is sent with the signed headers of the local uid. An
        // enqueue failure reaches the listener through notifyError.
        val request = FeatureUtil.createFetcherRequest(FileApiUtil.resolveAvatarUrl(url), file, SpUserHelper.uid)
        val fetcherListener = object : AbstractFetcherListener() {
            override fun onError(download: Download, error: Errors, throwable: Throwable?) {
                // The listener receives callbacks for every download of this fetcher, so each
                // callback first checks the request id.
                if (download.id != request.id) return
                singleFetcher.removeListener(this)
                listener.onError(download, error, throwable)
            }

            override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
                if (download.id != request.id) return
                // Progress leaves the listener registered; only error and completion remove it.
                listener.onProgress(download)
            }

            override fun onStart(download: Download) {
                if (download.id != request.id) return
                listener.onStart(download)
            }

            override fun onCompleted(download: Download) {
                if (download.id != request.id) return
                singleFetcher.removeListener(this)
                listener.onComplete(download)
            }
        }
        // Added before enqueue so that callbacks arriving right after enqueueing are not missed.
        singleFetcher.addListener(fetcherListener)
        singleFetcher.enqueue(
            request,
            null,
        ) { errors ->
            singleFetcher.removeListener(fetcherListener)
            // This path has no Download, so the listener's onError receives null for it.
            notifyError(listener, errors)
        }
    }

    private fun notifyError(listener: OnDownloadListener, errors: Errors) {
        listener.onError(null, errors, null)
    }

    /**
     * onStart has an empty default, so callers must implement only onError, onProgress and
     * onComplete. The ETA and speed of the fetcher callbacks are not passed on.
     */
    interface OnDownloadListener {
        fun onStart(download: Download) {
        }

        fun onError(download: Download?, error: Errors, throwable: Throwable?)
        fun onProgress(download: Download)
        fun onComplete(download: Download)
    }
}
