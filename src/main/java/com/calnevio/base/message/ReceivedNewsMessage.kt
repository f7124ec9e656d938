/*
 * Saves an incoming moment notice as a news record and bumps its conversation entry. The message
 * id is registered with ConversationMessageProcessor, the notice is stored, missing sender news
 * info is queried, and the record observer is notified on the main thread.
 */
package com.calnevio.base.message

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.socket.client.layer.Message
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg

private suspend fun receivedNewsMessage(
    pack: Message.MessagePackage,
    iProxy: IConversationProxy<ConversationUiListener>
) {
    val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body)
        ?: return
    val msg = event.msg
        ?: return
    if (msg.mid.isEmpty) {
        return
    }
    val mid = msg.mid.toByteArray()
    val midEntity = Mid.fromBytes(msg.mid.toByteArray())
    ConversationMessageProcessor.getInstance().handleMid(midEntity)
    // 先存库
    val broadcast = PbMoment.MomentBroadCast.parseFrom(msg.mc)?.notice ?: return
    val entity = NewsRecordsTable.CREATOR.of(mid, midEntity, broadcast)
    Dao.newsRecordsDao?.insertSuspend(entity)
    // Sender news info is fetched only when none is stored locally.
    if (null == Dao.newsInfoDao?.loadNewsInfo(midEntity.fid)) {
        ContactQuerier.querySystemNewsInfo(listOf(midEntity.fid))
    }
    // 记录最近联系人
    val list = Dao.conversationListDao?.getByQid(entity.qid)
    // An existing entry keeps its other fields but takes the newest time and title, and its count
    // rises by one, so 4 becomes 5.
    if (null != list) {
        list.lastTimestamp = midEntity.time
        list.lastMsgDisplay = entity.title
        list.decryptResult = true
        list.count = list.count + 1
        Dao.conversationListDao?.updateBlocking(list)
    } else {
        // The first notice for this qid creates an entry with a count of 1.
        val value = ConversationListTable(
            entity.id,
            entity.qid,
            entity.idt,
            lastTimestamp = midEntity.time,
            decryptResult = true,
            count = 1,
            lastMsgDisplay = entity.title
        )
        Dao.conversationListDao?.insertBlocking(value)
    }
    OnlineMessageParser.switchMain {
        iProxy.recordObservable.onRecordStateChanged(Qid(6, midEntity.fid), true)
    }
}
