package com.calnevio.fetcher.enums

/**
 * Where a download stands: [NONE] until it is enqueued.
 */
enum class Status {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, FAILED
}
