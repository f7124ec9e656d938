/*
 * Marks the model's conversation, keyed by its chat type and target id, as read in the shared
 * message processor.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.message.ConversationMessageProcessor

internal class CheckConversationListHasThisIdAction(private val model: ConversationRecordViewModel) {
    fun invoke() {
        ConversationMessageProcessor.getInstance().markRead(model.chatType, model.targetId)
    }
}
