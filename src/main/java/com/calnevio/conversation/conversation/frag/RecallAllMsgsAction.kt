/*
 * Confirm callback that calls sendRoleChange for the sender, passing false as the last argument.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent

internal class RecallAllMsgsAction(
    private val fragment: GroupConversationFragment,
    private val message: MessageContent
) : () -> Unit {

    override fun invoke() {
        // A message without a user sends an empty nickname.
        fragment.sendRoleChange(false, message.uid, message.user?.nickname ?: "", false)
    }
}
