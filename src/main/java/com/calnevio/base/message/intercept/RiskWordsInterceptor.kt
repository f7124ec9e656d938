/*
 * Checks a decrypted private text message against two word filters and returns notice rows to add
 * to the conversation next to it. intercept runs a chain of guards (decrypt result, private chat,
 * message type 1, sender not self, non-empty text, no burn setting) and then passes the text and
 * message id to findRiskMessages. That method blocks until both filters are loaded and builds one
 * ConversationDatabase row through buildNotification for each filter that matches. Each row is
 * addressed to the chat worked out from the message id, sent from the current user, and timed from
 * the message's own time.
 */
package com.calnevio.base.message.intercept

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.bean.serialize.ContactRiskWordsMeta
import com.calnevio.base.bean.serialize.NotificationMeta
import com.calnevio.base.bean.serialize.RiskWordsMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bean.serialize.toConversationContent
import com.calnevio.base.cache.UserCache
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.wordsfilter.ChatRiskContactFilter
import com.calnevio.base.utils.wordsfilter.RiskWordsFilter
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta

class RiskWordsInterceptor : MessageInterceptor {

    @WorkerThread
    override fun intercept(message: DecryptedMessageContent, mt: Mt, mid: Mid, qid: Qid): MessageInterceptor.Hooked {
        // Any failed guard returns defaultHooked(), so no notice is produced; only messages that
        // pass all of them reach the filters.
        if (!message.result) return defaultHooked()
        if (!ConversationHelper.isPrivateChat(mid.idType)) return defaultHooked()
        if (mt.msgType != 1) return defaultHooked()
        if (ConversationHelper.isSelf(mid.fid)) return defaultHooked()

        val text = message.content.mc.toStringUtf8()
        if (text.isEmpty()) return defaultHooked()
        // The meta is parsed only when mm is present and non-empty; a parse error becomes null
        // through tryOrNull, so flags and burn then count as 0 and the message is still checked.
        val meta = if (message.content.mm?.isEmpty() == false) {
            tryOrNull { message.content.mm?.let { PbMeta.MsgMetaInfo.parseFrom(it) } }
        } else {
            null
        }
        // A burn flag in flags or any burn value above 0 skips the check.
        if (ConversationHelper.hasBurnFlag(meta?.flags ?: 0) || (meta?.burn ?: 0) > 0) return defaultHooked()

        val messageList = findRiskMessages(text, mid)
        // intercepted is false, so the original message still goes through and any risk notices are
        // added beside it.
        return MessageInterceptor.Hooked(intercepted = false, newMessageList = messageList)
    }

    companion object {
        /**
         * The id is turned into message-id bytes that also supply the row's key (via readLong) and
         * its timestamp (via Mid.parse), so all three come from the same id.
         */
        private fun buildNotification(mid: Mid, id: Long, meta: NotificationMeta): ConversationDatabase {
            val cidBytes = IdUtils.toBytesFromId(id)
            val messageId = IdUtils.readLong(cidBytes)
            val targetUid = ConversationHelper.getChatId(mid)
            return ConversationDatabase(
                qid = Qid(mid.idType, targetUid),
                key = messageId,
                mid = cidBytes,
                toUid = targetUid,
                fromUid = ConversationHelper.getSelfUid(),
                mt = 50001,
                type = 50001,
                timestamp = Mid.parse(cidBytes).time,
                messageContent = meta.serialize().toByteArray(charset = Charsets.UTF_8),
                textContent = meta.toConversationContent()
            )
        }

        @WorkerThread
        fun findRiskMessages(text: String, mid: Mid): MutableList<ConversationDatabase> {
            val riskNotifications = mutableListOf<ConversationDatabase>()
            if (text.isEmpty()) return riskNotifications
            val user = UserCache.getUserSync(mid.fid) ?: return riskNotifications
            if (user.isFriend.not()) return riskNotifications
            val riskWordsFilter = RiskWordsFilter.getInstance()
            val contactFilter = ChatRiskContactFilter.getInstance()
            // Wait until both word filters have finished loading
            while (!(riskWordsFilter.isLoaded() && contactFilter.isLoaded())) {
                // Polling in 10 ms steps blocks the calling thread, which matches the
                // @WorkerThread marks here and on intercept.
                Thread.sleep(10)
            }
            if (riskWordsFilter.containsSensitive(text, 1)) {
                val notification = buildNotification(mid, mid.time, RiskWordsMeta().convertMeta())
                riskNotifications.add(notification)
            }
            if (contactFilter.containsSensitive(text, 1)) {
                // mid.time + 1 builds the contact notice from a different id than the word notice
                // made from mid.time.
                val notification = buildNotification(mid, mid.time + 1, ContactRiskWordsMeta().convertMeta())
                riskNotifications.add(notification)
            }
            return riskNotifications
        }
    }
}
