/*
 * Handles an online system news message. The carrier mid is parsed and registered, and a moment
 * broadcast is decoded from the message content. The broadcast's notice is then stored as a news
 * record, and missing notice info is queried by mid.fid. The conversation row for the record's qid
 * is created or updated with the latest time, title and unread count. Listeners are notified on
 * the main thread last.
 */
package com.calnevio.base.message

import com.dorlarix.basic.utils.IdUtils
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.socket.client.layer.Message
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg

/**
 * 接收到了系统通知消息
 */
internal suspend fun processNewsMessage(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
    val requestMsg = event.msg ?: return
    if (requestMsg.mid.isEmpty) {
        return
    }
    val originMid = requestMsg.mid.toByteArray()
    val mid = Mid.parse(requestMsg.mid.toByteArray())

    // Every non-empty mid reaches handleMid before the body is checked, so a broadcast without a
    // notice is still registered.
    ConversationMessageProcessor.getInstance().handleMid(mid)

    val newsBroadcast = PbMoment.MomentBroadCast.parseFrom(requestMsg.mc)
    if (newsBroadcast?.notice == null) {
        // no value.
        return
    }
    newsBroadcast.notice?.apply {
        // 切入数据库表结构
        val newsRecord = NewsRecordsTable.of(originMid, mid, this)
        // When a Dao is null, the safe-call skips that step without an error.
        Dao.newsRecordsDao?.insertSuspend(newsRecord)
        
        // 本地没有该通知信息时进行查询
        val local = Dao.newsInfoDao?.findByNoticeIdSuspend(mid.fid)
        if (null == local) {
            ContactQuerier.querySystemNewsInfo(listOf(mid.fid))
        }
        // A news item counts as muted only when it is a reported item and the type-six id is
        // muted, so a non-reported item is never muted here.
        val mute = newsRecord.isBeReportNews
                && MuteConfigGetter.isMutedById(IdUtils.typeSixId())
        val table = Dao.conversationListDao?.getConversationBlocking(newsRecord.qid)
        // A new row starts with an unread count of 0 when muted and 1 otherwise.
        if (null == table) {
            val cvTable = ConversationListTable(
                id = newsRecord.id,
                qid = newsRecord.qid,
                type = newsRecord.idt,
                lastTimestamp = mid.time,
                decryptResult = true,
                lastMsgDisplay = newsRecord.title,
                count = if (mute) 0 else 1
            )
            Dao.conversationListDao?.insert2(cvTable)
        } else {
            // On an existing row the timestamp and display are always overwritten, while the count
            // grows by one only for unmuted items.
            table.lastTimestamp = mid.time
            table.lastMsgDisplay = newsRecord.title
            table.decryptResult = true
            if (!mute) {
                table.count += 1
            }
            Dao.conversationListDao?.update(table)
        }
        OnlineMessageParser.switchMain {
            // The second argument is false only when the news is muted and the type-two
            // conversation is muted too.
            iProxy.recordObservable.onRecordStateChanged(Qid(6, mid.fid), !mute || !MuteConfigGetter.isMutedById(IdUtils.typeTwoId()))
        }
    }
}
