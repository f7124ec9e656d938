/*
 * Shows a reward dialog for the sender of a group message. The user comes from the message itself
 * or from UserCache by id.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper

internal class ProcessRewardLambda(
    private val message: MessageContent,
    private val fragment: GroupConversationFragment,
) {
    suspend operator fun invoke() {
        // Prefer the user attached to the message, otherwise load it by id
        val user = message.user ?: UserCache.getOrLoad(message.userId)
        // If neither source yields a user, no dialog is shown.
        if (user == null) return
        fragment.showRewardDialog(
            friend = user,
            conversationId = fragment.conversation.id,
            message = ConversationHelper.buildRewardMessage(
                conversationId = fragment.conversation.id,
                targetUserId = message.userId,
                hasAnonymousAlias = fragment.viewModel.anonymousId != 0L,
                isIsolatedConversation = fragment.isIsolated(),
            ),
        )
    }
}
