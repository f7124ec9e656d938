/*
 * Handles event messages, whose type converts to 48, and consumes every one of them. The event
 * code is read from the four bytes of mm, and each known code runs its own side effects. Some
 * codes notify conversation UI listeners on the main thread. Others update large-group last times,
 * DAO rows or receipt statuses. Some build a local notice row through the companion functions and
 * return it as hooked. Unknown codes are logged and dropped.
 */
package com.calnevio.base.message.intercept

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.EventProcessor
import com.calnevio.base.message.FriendOnlinePoster
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta
import com.calnevio.base.bean.serialize.CouponMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.message.MessageParser
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbPayment

/**
 * 事件
 */
class EventMessageInterceptor : MessageInterceptor {
    @WorkerThread
    override fun intercept(
        message: DecryptedMessageContent,
        mt: Mt,
        mid: Mid,
        qid: Qid
    ): MessageInterceptor.Hooked {
        // Any message whose type does not convert to 48 passes through unchanged.
        return if (48 != ProtoConvert.convertType(mt.msgType)) {
            defaultHooked()
        } else {
            var eventType = 0
            // mm must be exactly four bytes. Any other size leaves eventType at 0, which matches
            // no case and ends in the else branch.
            if (message.content.mm.size() == 4) {
                eventType = IdUtils.readInt(message.content.mm.toByteArray(), 0, false)
            }
            val isGroup: Boolean = ConversationHelper.isGroupChat(qid.type)
            val fromId: Long = mid.fid
            val toId: Long = mid.tid
            val fromMe: Boolean = fromId == ConversationHelper.getSelfUid()
            // receiverId is used only by the 32769 branch, to record activity.
            val receiverId: Long =
                ConversationHelper.getChatId(qid.type, fromId, toId)
            when (eventType) {
                32769 -> {
                    // Only single-chat events from the other side notify listeners and record
                    // activity. Group events and self-sent events are just consumed.
                    if (!isGroup) {
                        if (!fromMe) {
                            // Listeners are looked up and called on the UI thread. recordActivity
                            // runs at once on this thread without waiting for them.
                            ThreadUtils.instance.runOnUiThread {
                                // The elvis return ends only the posted UI block, and only when no
                                // listeners are registered for this conversation checksum.
                                val uiListenerList: Iterable<ConversationUiListener> =
                                    ConversationMessageProcessor.getInstance().getUiListeners(
                                        qid.checksum
                                    ) ?: return@runOnUiThread
                                for (uiListener in uiListenerList) {
                                    uiListener.onReconnected()
                                }
                            }
                            FriendOnlinePoster.recordActivity(receiverId)
                        }
                    }
                    MessageInterceptor.Hooked.ofIntercepted(true)
                }

                32770 -> {
                    // The group last time is queued before the result check, so it is updated even
                    // when message.result is false.
                    if (ConversationHelper.isGroupChat(qid.type)) {
                        ThreadUtils.instance.runOnWorkerThread {
                            LargeGroupOfflineCountTable.ioUpdateLastTime(toId, mid.time)
                        }
                    }
                    // A false result consumes the event without building a row.
                    if (!message.result) {
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    val raw: ConversationDatabase? = buildScreenShotMessage(message)
                    if (raw == null) MessageInterceptor.Hooked(true) else MessageInterceptor.Hooked(
                        true,
                        listOf(raw)
                    )
                }

                32771 -> {
                    val event = PbMeta.UDBurnMsgReadEvent.parseFrom(message.content.mc)
                        ?: return MessageInterceptor.Hooked.ofIntercepted(true)
                    // Read events in groups are ignored, so only single chats reach the DAO update
                    // and the listener notice.
                    if (isGroup) {
                        //群消息忽略
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    // An empty mid names no message, so there is nothing to update or remove.
                    if (event.mid.isEmpty()) {
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    // The referenced message id is read from the event's mid bytes. updateVoice
                    // runs on it in the single-chat table, and listeners then hear
                    // onMessageDeleted for the same id.
                    val messageId: Long = IdUtils.readLong(event.mid.toByteArray())
                    Dao.conversationSingleDao?.updateVoice(messageId)
                    // The DAO update above has already run on this worker thread before the
                    // listener calls are posted.
                    UiUtil.runOnMainThread {
                        // 通知界面
                        val uiListenerList: Iterable<ConversationUiListener> =
                            ConversationMessageProcessor.getInstance().getUiListeners(
                                qid.checksum
                            ) ?: return@runOnMainThread
                        for (uiListener in uiListenerList) {
                            uiListener.onMessageDeleted(messageId)
                        }
                    }
                    MessageInterceptor.Hooked.ofIntercepted(true)
                }

                32773 -> {
                    if (ConversationHelper.isGroupChat(qid.type)) {
                        // buildCouponMessage also calls ioUpdateLastTime synchronously when its
                        // own id type is a group.
                        CoroutineTaskHelper.instance.runIoThread {
                            LargeGroupOfflineCountTable.updateLastTime(toId, mid.time)
                        }
                    }
                    if (!message.result) {
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    val content = message.content.mc.toByteArray()
                    val raw: ConversationDatabase? =
                        buildCouponMessage(content, mid)
                    // A null row, which means the coupon event had no user or no valid mid, still
                    // consumes the event.
                    if (raw == null) MessageInterceptor.Hooked(true) else MessageInterceptor.Hooked(
                        true,
                        listOf(raw)
                    )
                }

                32774 -> {
                    // The whole content and its mc bytes are handed on, and no row is returned to
                    // the chain.
                    GroupHelpUtils.handleFriendRejectedGroup(
                        message.content,
                        message.content.mc.toByteArray()
                    )
                    MessageInterceptor.Hooked(true)
                }

                32775 -> {
                    // Follows the same steps as 32770: queue the group last time, check the
                    // result, then parse a row.
                    if (ConversationHelper.isGroupChat(qid.type)) {
                        ThreadUtils.instance.runOnWorkerThread {
                            LargeGroupOfflineCountTable.ioUpdateLastTime(toId, mid.time)
                        }
                    }
                    if (!message.result) {
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    //解析转发
                    val raw: ConversationDatabase? = buildMergeForwardMessage(message)
                    if (raw == null) MessageInterceptor.Hooked(true) else MessageInterceptor.Hooked(
                        true,
                        listOf(raw)
                    )
                }

                32778 -> {
                    if (!message.result) {
                        return MessageInterceptor.Hooked.ofIntercepted(true)
                    }
                    // The row is put in the list directly, with no null check.
                    val raw = buildRecallAllMessage(message)
                    MessageInterceptor.Hooked(true, listOf(raw))
                }

                32784 -> {
                    // The listed messages get status updates and no row is created.
                    // interceptAllDispose is set to true along with intercepted.
                    val content = message.content.mc.toByteArray()
                    handleMessageSendStatus(mid, content)
                    MessageInterceptor.Hooked(true, null, null, true)
                }

                else -> {
                    // Unknown codes are logged, including 0 from a wrong-size mm.
                    LogUtil.instance.logError("==> Received event message. but it was not processed.")
                    return MessageInterceptor.Hooked.ofIntercepted(true)
                }
            }
        }
    }

    companion object {
        /**
         * Screenshot, merge-forward and recall-all notices are built by MessageParser, which
         * rewrites such events as local notification rows (type and mt 50001).
         */
        @WorkerThread
        fun buildScreenShotMessage(message: DecryptedMessageContent): ConversationDatabase =
            MessageParser.parseDecrypted(message, false).db

        @WorkerThread
        fun buildMergeForwardMessage(message: DecryptedMessageContent): ConversationDatabase =
            MessageParser.parseDecrypted(message, false).db

        @WorkerThread
        fun buildRecallAllMessage(message: DecryptedMessageContent): ConversationDatabase =
            MessageParser.parseDecrypted(message, false).db

        /**
         * Builds a local coupon-received notice row and records mid.fid as the gift getter of the
         * referenced message. Returns null when the event has no user or no valid mid.
         */
        @WorkerThread
        fun buildCouponMessage(mc: ByteArray, mid: Mid): ConversationDatabase? {
            val event = PbPayment.UDCouponReceived.parseFrom(mc) ?: return null
            // Without a user there is no sender for the notice.
            if (!event.hasUser()) return null
            // The conversation type comes from mid.idType here, not from the caller's qid, and the
            // returned row's Qid is built from it.
            val idType = ProtoConvert.convertIdType(mid.idType)
            val conversationId = ConversationHelper.getChatId(idType, mid.fid, mid.tid)
            // An empty mid, or one that fails IdUtils.isValidLength, yields no row. This check
            // comes before any table or DAO write.
            if (event.mid.isEmpty || !IdUtils.isValidLength(event.mid.size())) return null
            val messageId = IdUtils.readLong(event.mid.toByteArray())
            val sender: NotificationUser
            val getter: NotificationUser
            // In a group, both names come from blocking group-member lookups, the group's last
            // time is updated, and the group DAO records the getter. In a single chat, activity is
            // recorded instead.
            if (ConversationHelper.isGroupChat(idType)) {
                LargeGroupOfflineCountTable.ioUpdateLastTime(conversationId, mid.time)
                sender = NotificationUser(event.user.id, event.user.name,
                    ConversationHelper.getGroupMemberNameSync(mid.tid, event.user.id))
                val getterName = ConversationHelper.getGroupMemberNameSync(mid.tid, event.coupon.uid)
                // The getter's two name fields hold the same member name.
                getter = NotificationUser(event.coupon.uid, getterName, getterName)
                // The stored getter is mid.fid, the sender of this event, not event.coupon.uid.
                Dao.conversationGroupDao?.updateGiftGetter(messageId, mid.fid)
            } else {
                FriendOnlinePoster.recordActivity(conversationId)
                // The alias is preferred when non-empty. For example, alias "A" with event name
                // "B" displays "A", while a null or empty alias displays "B".
                val alias = UserCache.getUserSync(event.user.id)?.alias
                sender = NotificationUser(event.user.id, event.user.name,
                    if (alias.isNullOrEmpty()) event.user.name else alias)
                // In single chat the getter is always the local user.
                getter = NotificationUser(SpUserHelper.uid, SpUserHelper.nickname, SpUserHelper.nickname)
                Dao.conversationSingleDao?.updateGiftGetter(messageId, mid.fid)
            }
            // A null detail name is stored as an empty string.
            val meta = CouponMeta(idType, conversationId, messageId, sender, getter, event.detail.name ?: "")
            // The row is keyed by mid.hash, with type and mt both 50001 and the timestamp set to
            // mid.time. The content holds the serialized meta as UTF-8, and textContent holds its
            // notification text.
            return ConversationDatabase(
                qid = Qid(idType, conversationId),
                key = mid.hash,
                mid = mid.original,
                fromUid = mid.fid,
                toUid = mid.tid,
                type = 50001,
                mt = 50001,
                timestamp = mid.time,
                messageContent = meta.convertMeta().serialize().toByteArray(Charsets.UTF_8),
                textContent = meta.toNotificationString()
            )
        }

        /**
         * Send-status event: each listed mid gets its receipt status, as a system receipt event
         * does. A mid that fails to parse is skipped.
         */
        @WorkerThread
        fun handleMessageSendStatus(mid: Mid, content: ByteArray) {
            // The event's own status, executor and ufs apply to every listed mid, while the outer
            // mid supplies only the time.
            val event = PbMsg.MsgStatusReceiptQueryEvent.parseFrom(content) ?: return
            // Empty mids are dropped before parsing. tryLogOnly keeps one failing mid from
            // stopping the rest.
            event.midsList.filter { !it.isEmpty }.forEach {
                tryLogOnly {
                    MessageParser.onReceiptStatus(
                        mid.time, Mid.parse(it.toByteArray()), event.status, event.executor, metaFlags = event.ufs
                    )
                }
            }
        }
    }
}
