package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationMessageProcessor

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.scoreGive
 * Function: Dispatch payloads to UI listeners for score give notification
 */
internal class ScoreGiveDispatcher(
    private val viewModel: ConversationRecordViewModel,
    private val payload: MessagePayload
) {
    suspend fun invoke() {
        // Listeners are looked up by qid as a Long; a null result skips dispatch entirely.
        val uiListeners = ConversationMessageProcessor.getInstance().getUiListeners(viewModel.qid.asLong())
        // Every listener receives the same payload instance, in list order.
        uiListeners?.forEach { listener ->
            listener.onPayloadsSent(payload)
        }
    }
}
