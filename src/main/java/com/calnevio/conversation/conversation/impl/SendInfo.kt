package com.calnevio.conversation.conversation.impl

import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbTypes

data class SendInfo(
  val sendType: Int,
  val messageId: Long,
  val burnDuration: Int,
  val anonymous: PbMeta.AnonymousInfo? = null,
  val msgFlags: PbTypes.MsgToFlags? = null,
  var groupAnonymous: Long = 0,
  var isForward: Boolean = false
) {
  private var cachedQid: Qid? = null
  /**
   * Built on first read and reused; sendType and messageId never change, so the cached value stays valid.
   */
  val qid: Qid get() = cachedQid ?: Qid.CREATOR.create(sendType, messageId).also { cachedQid = it }

  val anonymousHash get() = anonymous?.hash ?: 0L

  companion object
}
