package com.calnevio.fetcher.core

/**
 * Watches one download, attached through Fetcher.attachObserver; called on the main thread.
 */
interface FetcherObserver<T> {
    fun onChanged(data: T, reason: Reason)
}
