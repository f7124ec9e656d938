/*
 * Hands a sent message payload to the model's message-sent broadcast listener, and does nothing
 * when no listener is set.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload

internal class SendResultBroadcastAction(
    private val model: ConversationRecordViewModel,
    private val payload: MessagePayload
) {
    fun invoke() {
        model.messageSentBroadcast?.onMessagesSent(payload)
    }
}
