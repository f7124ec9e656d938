package com.calnevio.base.utils.download

import com.calnevio.base.BatApplication
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.fetcher.AbstractFetcherListener
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader

/**
 * Downloads a voice file to a given path with the app's Fetcher and tells the callback how the
 * download went.
 */
object VoiceDownloader {

    interface DownloadCallback {
        fun onStarted(download: Download)

        /** [download] is null when the request could not even be queued. */
        fun onFailed(download: Download?, error: Errors, e1: Throwable?)
        fun onCompleted(download: Download)
    }

    private val fetcher: Fetcher by lazy {
        Fetcher.getInstance(
            FetcherConfiguration.Builder(BatApplication.getContext())
                .setHttpDownloader(OkHttpDownloader(FeatureUtil.createOkHttpClient(), Downloader.DownloadType.SEQUENTIAL))
                .setNamespace("VoiceDownloader")
                .build()
        )
    }

    fun download(url: String, path: String, callback: DownloadCallback) {
        val request = FeatureUtil.newFetcherRequest(url = url, file = path)
        // The listener hears every download of the fetcher, so it keeps to this request's id and
        // leaves once the download has ended.
        val listener = object : AbstractFetcherListener() {
            override fun onStart(download: Download) {
                if (download.id == request.id) callback.onStarted(download)
            }

            override fun onCompleted(download: Download) {
                if (download.id != request.id) return
                fetcher.removeListener(this)
                callback.onCompleted(download)
            }

            override fun onError(download: Download, error: Errors, throwable: Throwable?) {
                if (download.id != request.id) return
                fetcher.removeListener(this)
                callback.onFailed(download, error, throwable)
            }
        }
        fetcher.addListener(listener)
        fetcher.enqueue(request, null) { error ->
            fetcher.removeListener(listener)
            callback.onFailed(null, error, null)
        }
    }
}
