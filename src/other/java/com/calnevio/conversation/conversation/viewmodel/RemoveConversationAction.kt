package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.message.ConversationMessageProcessor

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.checkConversationListHasThisId
 * Function: Remove conversation from the message processor
 */
internal class RemoveConversationAction(
    private val viewModel: ConversationRecordViewModel
) {
    /**
     * Type and id are read from the view model when this runs, not when the action is built.
     */
    suspend fun invoke() {
        ConversationMessageProcessor.getInstance().removeConversation(
            viewModel.conversationType,
            viewModel.getConversationId()
        )
    }
}
