/*
 * Decides whether a received batch is exactly one auto-reply or notification message.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.utils.ConversationHelper

internal class OnMessageReceivedIsAutoCheck(private val receivedMessage: List<MessagePayload>) : () -> Boolean? {
    override fun invoke(): Boolean {
        val messageType = receivedMessage[0].message.type
        // Only a single message counts: two notification messages still give false.
        return receivedMessage.size == 1 && (ConversationHelper.isAutoReplyType(messageType) || ConversationHelper.isNotificationType(messageType))
    }

}
