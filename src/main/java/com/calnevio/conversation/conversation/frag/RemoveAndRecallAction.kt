/*
 * Confirm callback that matches RecallAllMsgsAction except that it passes true as the last
 * sendRoleChange argument.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent

internal class RemoveAndRecallAction(
    private val fragment: GroupConversationFragment,
    private val message: MessageContent
) : () -> Unit {

    override fun invoke() {
        fragment.sendRoleChange(false, message.uid, message.user?.nickname ?: "", true)
    }
}
