/*
 * Describes one bubble image download; startTask sets downloadId.
 */
package com.calnevio.base.utils.bubble

data class BubbleFileTask(
    val url: String,
    val name: String,
    val key: Long,
    val isSend: Boolean = true,
    var downloadId: Int = 0)
