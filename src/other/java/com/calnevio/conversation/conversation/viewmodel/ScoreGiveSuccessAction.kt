/*
 * Handles a successful reward by delivering its payload as an added message to each UI listener
 * registered under the model's conversation key, then showing a success toast.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.UiUtil

internal class ScoreGiveSuccessAction(
    private val model: ConversationRecordViewModel,
    private val payload: MessagePayload
) {
    fun invoke() {
        ConversationMessageProcessor.getInstance().getUiListeners(model.qid.conversationKey())?.forEach {
            it.onMessagesAdded(payload)
        }
        // The toast is shown even when no listeners are registered.
        UiUtil.showToast(R.string.reward_for_success)
    }
}
