/*
 * Tracks one download by key and URL; status starts at NONE and progress at 0.
 */
package com.dorlarix.basic.bean

data class DownloadMessage(
    val key: Long,
    val originalUrl:String,
    val status: DownloadStatus = DownloadStatus.NONE,
    val progress: Int =0,
    val localUrl:String=""
)
