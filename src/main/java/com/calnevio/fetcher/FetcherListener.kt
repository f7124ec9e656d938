package com.calnevio.fetcher

import com.calnevio.fetcher.enums.Errors

/**
 * Hears every download of the fetcher it is added to, on the main thread.
 */
interface FetcherListener {
    /** The download waits for a free thread; [waitingOnNetwork] is always false here. */
    fun onQueued(download: Download, waitingOnNetwork: Boolean)

    /** The download has left the queue and its connection is being opened. */
    fun onStart(download: Download)

    /** At most once per progress interval while bytes arrive. */
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)

    fun onCompleted(download: Download)

    fun onError(download: Download, error: Errors, throwable: Throwable?)
}
