/*
 * Passes one stored message payload to the view model's sent-message broadcast listener.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload

internal class CustomerServerHelpSender(
    private val viewModel: SingleRecordViewModel,
    private val payload: MessagePayload
) {
    /**
     * Does nothing when the view model returns no broadcast, because of the safe call.
     */
    fun run() {
        // 广播已发送的消息
        viewModel.getMessageSentBroadcast()?.onMessagesSent(payload)
    }
}
