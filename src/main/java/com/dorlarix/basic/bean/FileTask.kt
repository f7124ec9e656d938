package com.dorlarix.basic.bean

/**
 * Describes one file transfer by conversation, URL, name and key; downloadId is mutable and starts
 * at 0.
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
