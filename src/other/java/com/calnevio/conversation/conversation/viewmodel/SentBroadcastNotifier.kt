package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.onSendResult
 * Function: Notify the sent broadcast with the current message payload
 */
internal class SentBroadcastNotifier(
    private val viewModel: ConversationRecordViewModel,
    private val payload: MessagePayload
) {
    suspend fun invoke() {
        // If no broadcast is set, nothing is notified and the payload is not delivered.
        val currentSentBroadcast = viewModel.getSentBroadcast()
        currentSentBroadcast?.onMessagesSent(payload)
    }
}
