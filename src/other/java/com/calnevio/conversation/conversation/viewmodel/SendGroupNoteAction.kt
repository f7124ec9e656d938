/*
 * Sends a note with text extras and a reply target into the model's conversation through the
 * message sender. As a function type, an instance can be passed wherever a no-argument callback
 * returning a nullable send result is expected.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.Sender
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.view.components.ReplyInputView

internal class SendGroupNoteAction(
    private val model: ConversationRecordViewModel,
    private val textExtra: TextExtra,
    private val replyMsg: ReplyInputView.ReplyMessage
) : () -> Sender.SendResult? {
    override fun invoke(): Sender.SendResult? {
        return MessageSender.sendNote(model.buildSendInfo(), textExtra, replyMsg)
    }
}
