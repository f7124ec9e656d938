package com.calnevio.fetcher

import com.calnevio.fetcher.enums.Errors

/**
 * A [FetcherListener] whose callbacks do nothing, so a subclass overrides only those it needs.
 */
abstract class AbstractFetcherListener : FetcherListener {
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onStart(download: Download) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    override fun onCompleted(download: Download) {}
    override fun onError(download: Download, error: Errors, throwable: Throwable?) {}
}
