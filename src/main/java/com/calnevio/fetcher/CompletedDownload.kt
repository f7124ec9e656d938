package com.calnevio.fetcher

/**
 * A file that is already on disk, described as a finished download.
 */
class CompletedDownload(
    val url: String,
    val file: String,
    val group: Int,
    val headers: Map<String, String>,
    val fileByteSize: Long,
    val created: Long,
    val tag: String?,
    val identifier: Long,
    val extras: Map<String, String>
)
