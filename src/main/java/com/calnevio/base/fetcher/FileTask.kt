package com.calnevio.base.fetcher

/**
 * 本地资源下载
 */
data class FileTask(
    val conversationType: Int,
    val conversationLong: Long,
    val url: String,
    val name: String,
    val key: Long,
    val isOriginal: Boolean = true,
    var downloadId: Int = 0
)
