/*
 * Handles a successful score gift by telling the UI listeners registered under the view model's
 * current qid that the payload was sent, then showing a success toast.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

internal class ScoreGiveSuccess(

    private val model: ConversationRecordViewModel,
    private val payload: MessagePayload

    ) {

    operator fun invoke() {

        // A null listener collection skips notification, but the toast still shows.
        ConversationMessageProcessor.getInstance().getUiListeners(model.qid.value)
            ?.forEach {

                it.onPayloadsSent(payload)

            }

        UiUtil.showToast(R.string.reward_for_success)

    }

}
