/*
 * A no-argument function that passes the view model's default send info, the text extras and the
 * replied-to message to MessageSender.sendReplyWithResult and returns its possibly null SendResult
 * unchanged.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.Sender
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.view.components.ReplyInputView

internal class SendGroupNoteResult(

    private val model: ConversationRecordViewModel,
    private val textExtra: TextExtra,
    private val replyMsg: ReplyInputView.ReplyMessage

) : () -> Sender.SendResult? {

    override fun invoke(): Sender.SendResult? {

        return MessageSender.sendReplyWithResult(
            model.createSendInfoWithDefaults(),
            textExtra,
            replyMsg
        )

    }

}
