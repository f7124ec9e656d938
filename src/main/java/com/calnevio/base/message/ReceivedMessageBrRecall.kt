/*
 * Entry point for a bilateral recall package. It decodes the event and the recall metadata,
 * applies the recall through MessageParser and hands the parsed mid to the message processor. Only
 * when the proxy is not running does it switch to the main dispatcher to call handleBrRecallEvent.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.layer.Message
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processMessageBrRecall(
    pack: Message.MessagePackage,
    iProxy: IConversationProxy<ConversationUiListener>
) {
    // A null event or absent recall metadata returns before any state changes.
    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
    val recall = ConversationHelper.parseMsgEventMeta(event, PbMsg.MsgBilateralRecallQueryEvent::class.java)
        ?: return
    val mid = event.msg.mid.toByteArray()
    // An empty mid ends processing before anything is stored.
    if (mid.isEmpty()) return
    val result = MessageParser.handleBilateralRecallQuery(mid, recall)
    val mb = Mid.parse(mid)
    ConversationMessageProcessor.getInstance().handleMid(mb)
    // When iProxy.isRunning(), the recall is already stored and the mid handled, but no UI dispatch
    // happens.
    if (iProxy.isRunning()) {
        return
    }
    withContext(Dispatchers.Main) {
        handleBrRecallEvent(mb, iProxy, result, recall)
    }
}
