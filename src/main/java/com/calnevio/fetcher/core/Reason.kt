package com.calnevio.fetcher.core

/**
 * The event that a [FetcherObserver] is told about.
 */
enum class Reason {
    DOWNLOAD_QUEUED, DOWNLOAD_STARTED, DOWNLOAD_PROGRESS_CHANGED, DOWNLOAD_COMPLETED, DOWNLOAD_ERROR
}
