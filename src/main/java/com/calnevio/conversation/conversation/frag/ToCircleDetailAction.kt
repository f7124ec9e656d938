package com.calnevio.conversation.conversation.frag

import com.calnevio.base.utils.ArouterUtils

/**
 * A gid of zero or less counts as missing; cid passes through unchanged.
 */
internal class ToCircleDetailAction(
    private val gid: Long,
    private val fragment: GroupConversationFragment,
    private val cid: Long,
) : () -> Unit {
    override fun invoke() {
        // Without a valid group id, fall back to the current conversation's id
        val resolvedGid = if (gid <= 0L) fragment.conversation.id else gid
        ArouterUtils.openCircleDetail(resolvedGid, cid, source = "cir_chat")
    }
}
