/*
 * Builds an outgoing text or voice message under a freshly generated Mid, serializes its payload
 * into a protobuf message content, wraps it in an NSendExtra and hands it to the shared
 * conversation processor. Each send returns the local NMessageContent right after handing it off,
 * so the caller gets it before any server response.
 */
package com.fennenex.lib_ganghood.conversation.impl

import androidx.annotation.WorkerThread
import com.calnevio.jh.PbjhMsg
import com.fennenex.lib_ganghood.bean.Appoint
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.NSendExtra
import com.fennenex.lib_ganghood.conversation.bean.NTextExtra
import com.fennenex.lib_ganghood.conversation.helper.NConversationHelper
import com.fennenex.lib_ganghood.conversation.message.NConversationMessageProcessor
import com.fennenex.lib_ganghood.tools.IdUtils
import com.fennenex.lib_ganghood.tools.Mid

object NMessageSender:ISender {

    private fun buildSendExtra(
        rId:Long,
        mid:Mid,
        messageContent:PbjhMsg.MsgMessageContent,
        appoints:List<Appoint>? = null
    ):NSendExtra{
        // The trailing 0 is the same for every send built here, and appoints defaults to null for
        // voice.
        return NSendExtra(rId,mid,messageContent, appoints, 0)
    }

    @WorkerThread
    @Throws(Exception::class)
    override fun sendText(rId: Long, text: NTextExtra): NMessageContent {
        val mid = IdUtils.newMid()
        val mc = NMessageContent.text(mid, text)
        // The wire payload is the protobuf form of the same content returned to the caller.
        val byteArray = mc.toJhTextMc().toByteArray()
        val content = NConversationHelper.buildMessageContent(byteArray, text.appoints)
            .build()
        val extra = buildSendExtra(rId, mid, content, text.appoints)
        NConversationMessageProcessor.getOrCreate().sendMessage(extra, null)
        return mc
    }

    override fun sendVoice(
        rId: Long,
        url: String,
        local: String,
        duration: Int
    ): NMessageContent {
        val mid = IdUtils.newMid()
        val mc = NMessageContent.voice(url,local, duration,mid)
        // Only url and duration go on the wire; the local path is kept in the returned content
        // alone.
        val byteArray = NConversationHelper.buildVoiceContent(url, duration).toByteArray()
        val content = NConversationHelper.buildMessageContent(byteArray)
            .build()
        val extra = buildSendExtra(rId, mid, content)
        NConversationMessageProcessor.getOrCreate().sendMessage(extra, null)
        return mc
    }


}
