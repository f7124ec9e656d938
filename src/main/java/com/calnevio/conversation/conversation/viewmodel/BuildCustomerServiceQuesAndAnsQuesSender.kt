/*
 * Passes the question payload to the view model's sent-message broadcast, and does nothing when no
 * broadcast is set.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.buildCustomerServiceQuesAndAnsQuesSender(
    model: SingleRecordViewModel,
    quesPayload: MessagePayload,
) {
    model.messageSentBroadcast?.onMessagesSent(quesPayload)
}
