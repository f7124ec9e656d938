/*
 * Describes one bubble file download; BubbleFileFetcher.enqueue assigns downloadId.
 */
package com.calnevio.base.bubble

data class BubbleFileTask(
  val url: String,
  val name: String,
  val key: Long,
  val isSend: Boolean = true,
  var downloadId: Int = 0
)
