/*
 * Handles a status receipt that arrives online: the package body is parsed into a message event,
 * the receipt metadata is extracted from it, and every target message id it lists is handed to
 * OnlineMessageParser.disposeStatusForOne. The carrier message's own mid supplies the accept time
 * for every target. For group chats, that mid also moves the stored last-processed time.
 * Processing stops early when parsing fails, the receipt lists no ids or the carrier mid is empty.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.layer.Message
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg

/**
 * 此方法用于接收消息回执。
 */
internal suspend fun processMessageStatus(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
    
    val statusEvent = ConversationHelper.parseMsgEventMeta(event, PbMsg.MsgStatusReceiptQueryEvent::class.java) ?: return
    // With no listed ids there is nothing to apply, and this check also guarantees that getMids(0)
    // below has an element.
    if (statusEvent.midsCount == 0) {
        return
    }
    // The carrier mid supplies both the accept time and the group id, so an empty one ends
    // processing.
    if (event.msg.mid.isEmpty) {
        return
    }
    val originMid = event.msg.mid.toByteArray()
    val mid = Mid.parse(originMid)
    val acceptTime = mid.time
    if (ConversationHelper.isGroupChat(mid.idType)) {
        //矫正下最后处理消息的时间线。
        LargeGroupOfflineCountTable.updateLastTime(mid.tid, mid.time)
    }
    val status = statusEvent.status
    val execute = statusEvent.executor
    val ufs = statusEvent.ufs
    val midt = statusEvent.midt
    // With MRMT_Mid only the first listed id is processed, even if midsCount is greater than one.
    if (PbMsg.MsgReceiptMidTypes.MRMT_Mid == midt) {
        val mids = statusEvent.getMids(0) ?: return
        val targetMid = Mid.parse(mids.toByteArray())
        OnlineMessageParser.disposeStatusForOne(
            acceptTime, targetMid, 
            event.msg.mid.toByteArray(), 
            status, execute, notice = true, iProxy = iProxy, ufs = ufs)
    } else if (PbMsg.MsgReceiptMidTypes.MRMT_Mids == midt) {
        // Each target gets the same accept time, carrier mid bytes, status, executor and ufs, and
        // a null entry is skipped rather than ending the loop.
        for (i in 0 until statusEvent.midsCount) {
            val mids = statusEvent.getMids(i) ?: continue
            val targetMid = Mid.parse(mids.toByteArray())
            OnlineMessageParser.disposeStatusForOne(
                acceptTime,
                targetMid, event.msg.mid.toByteArray(),
                status, execute, notice = true, iProxy = iProxy, ufs = ufs
            )
        }
    } else {
        LogUtils.d("==> receive msg status event. but mid type be none.")
    }
}
