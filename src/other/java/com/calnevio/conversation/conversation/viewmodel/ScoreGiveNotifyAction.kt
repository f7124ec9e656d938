/*
 * Reports a reward message payload as newly added to each UI listener registered under the model's
 * conversation key. If the processor returns no listener collection, nobody is notified.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationMessageProcessor

internal class ScoreGiveNotifyAction(
    private val model: ConversationRecordViewModel,
    private val payload: MessagePayload
) {
    fun invoke() {
        ConversationMessageProcessor.getInstance().getUiListeners(model.qid.conversationKey())?.forEach {
            it.onMessagesAdded(payload)
        }
    }
}
