package com.calnevio.fetcher

import android.content.Context
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import okhttp3.OkHttpClient

/**
 * How a [Fetcher] runs: how many downloads at once, how often progress is reported, which
 * [Downloader] moves the bytes, and the namespace stamped on its downloads.
 */
class FetcherConfiguration private constructor(
    val appContext: Context,
    val concurrentLimit: Int,
    val progressReportingInterval: Long,
    val downloader: Downloader,
    val namespace: String,
    val debug: Boolean
) {

    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var concurrentLimit = 1
        private var progressReportingInterval = 2000L
        private var downloader: Downloader? = null
        private var namespace = "Fetcher"
        private var debug = false

        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit }
        fun setProgressReportingInterval(millis: Long) = apply { progressReportingInterval = millis }
        fun setHttpDownloader(downloader: Downloader) = apply { this.downloader = downloader }
        fun setNamespace(namespace: String) = apply { this.namespace = namespace }

        /** Logs every download event when true. */
        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        // The same settings under the names the other callers use.
        fun setConcurrentLimit(limit: Int) = setDownloadConcurrentLimit(limit)
        fun setThreadCount(count: Int) = setDownloadConcurrentLimit(count)
        fun setProgressInterval(millis: Long) = setProgressReportingInterval(millis)
        fun setDownloader(downloader: Downloader) = setHttpDownloader(downloader)

        /**
         * Without a downloader, files come through a plain OkHttp client on one connection each.
         */
        fun build() = FetcherConfiguration(
            appContext, concurrentLimit, progressReportingInterval,
            downloader ?: OkHttpDownloader(OkHttpClient(), Downloader.DownloadType.SEQUENTIAL),
            namespace, debug
        )
    }
}
