/*
 * Immutable snapshot of one download: key, source URL, status, progress, local path.
 */
package com.calnevio.base.fetcher

data class DownloadMessage(
    val key: Long,
    val originalUrl: String,
    val status: DownloadStatus = DownloadStatus.NONE,
    val progress: Int = 0,
    val localUrl: String = ""
)
