/*
 * Stores a broadcast announcement and folds it into one conversation-list entry. The package body
 * is decoded into an event, and the message content into a moment broadcast. The notice is saved
 * to the announcement table, and its creation time is saved in shared preferences. The list entry
 * for the announcement id is then updated or created, and its payload goes to the proxy's record
 * observable on the main thread.
 */
package com.calnevio.base.message

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.layer.Message
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg

internal suspend fun processAnnouncement(
    pack: Message.MessagePackage,
    iProxy: IConversationProxy<ConversationUiListener>
) {
    val announcementTable = run {
        try {
            val event = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return@run null
            val msg = event.msg ?: return@run null
            // An empty mid ends processing before the message content is parsed.
            if (msg.mid.isEmpty) return@run null
            val mcb = PbMoment.MomentBroadCast.parseFrom(msg.mc)
            val notice = mcb?.notice ?: return@run null
            val table = AnnouncementTable.fromProtocol(msg.mid.toByteArray(), notice)
            Dao.announcementDao?.insert2(table)
            SpHoldHelper.announcementTime = notice.createdAt
            table
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    } ?: return
    val id = IdUtils.typeFiveId()
    val table = Dao.conversationListDao?.getConversationBlocking(id)
    // An existing entry keeps its other fields and gains one per announcement in count, while a
    // new entry starts at 1.
    val saved = if (table != null) {
        table.lastTimestamp = announcementTable.time
        table.lastMsgDisplay = announcementTable.title
        table.decryptResult = true
        table.count += 1
        Dao.conversationListDao?.update(table)
        table
    } else {
        ConversationListTable(
            id = 15L,
            qid = id,
            type = 5,
            lastTimestamp = announcementTable.time,
            lastMsgDisplay = announcementTable.title,
            decryptResult = true,
            count = 1
        ).also { Dao.conversationListDao?.insert2(it) }
    }
    val payload = saved.toPayload(null)
    OnlineMessageParser.switchMain {
        iProxy.recordObservable.onRecordPayload(payload)
    }
}
