/*
 * Confirm callback that asks the view model to kick out the sender and passes whether the viewer
 * is root. A missing user gives an empty nickname.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent

internal class RemoveMemberAction(
    private val fragment: GroupConversationFragment,
    private val message: MessageContent
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel
            .adminKickOutMember(message.uid, message.user?.nickname ?: "", fragment.isRoot())
    }
}
