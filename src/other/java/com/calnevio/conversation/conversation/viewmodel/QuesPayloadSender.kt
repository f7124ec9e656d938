/*
 * Hands the stored question payload to the model's sent broadcast through onMessagesSent, and does
 * nothing when that broadcast is null.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload

internal class QuesPayloadSender(
    private val model: SingleRecordViewModel,
    private val quesPayload: MessagePayload
) {

    fun send() {
        model.sentBroadcast?.onMessagesSent(quesPayload)
    }
}
