/*
 * Applies a status receipt event to the messages it lists. The packet body is parsed, its metadata
 * is read as a receipt query, and each listed id is handed with the event's status, executor and
 * flags to OnlineMessageParser.disposeStatusForOne. Group chats first store their last receive
 * time.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.layer.Message
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbMsg

private suspend fun receivedMessageStatus(
    pack: Message.MessagePackage,
    iProxy: IConversationProxy<ConversationUiListener>
) {
    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body)
        ?: return
    val msgState = ConversationHelper.parseMsgEventMeta(event, PbMsg.MsgStatusReceiptQueryEvent::class.java) ?: return
    // Events that list no message ids stop here, before any group time is recorded.
    if (0 == msgState.midsCount) {
        return
    }
    if (event.msg.mid.isEmpty) {
        return
    }
    val toMid = Mid.fromBytes(event.msg.mid.toByteArray())

    // record last received time.
    val lastReceivedTime = toMid.time
    if (ConversationHelper.isGroupChat(toMid.idType)) {
        LargeGroupOfflineCountTable.updateLastTime(toMid.tid, lastReceivedTime)
    }
    val executor = msgState.executor
    // MRMT_Mid reads only the first id, while MRMT_Mids walks all midsCount ids; for example,
    // three ids give three disposeStatusForOne calls in list order.
    if (PbMsg.MsgReceiptMidTypes.MRMT_Mid == msgState.midt) {
        val mid = msgState.getMids(0)?.toByteArray() ?: return
        OnlineMessageParser.disposeStatusForOne(
            lastReceivedTime,
            Mid.fromBytes(mid), event.msg.mid.toByteArray(), msgState.status,
            executor, true, iProxy, msgState.ufs
        )
    } else if (PbMsg.MsgReceiptMidTypes.MRMT_Mids == msgState.midt) {
        val sum = msgState.midsCount
        if (sum <= 0) return
        for (index in 0 until sum) {
            // A missing entry is skipped rather than ending the loop, so later ids still get their
            // status.
            val mid = msgState.getMids(index)?.toByteArray() ?: continue
            OnlineMessageParser.disposeStatusForOne(
                lastReceivedTime, Mid.fromBytes(mid), event.msg.mid.toByteArray(), msgState.status,
                executor, true, iProxy, msgState.ufs
            )
        }
    } else {
        LogUtils.e("==> receive msg status event. but mid type be none.")
    }
}
