/*
 * Handles incoming event messages in the conversation pipeline. Messages whose converted type is
 * not 48 are passed back with the default result; event messages are consumed and routed by a
 * four-byte event code read from the mm bytes. Depending on the code, intercept notifies UI
 * listeners on the main thread, updates read or gift state through the DAOs, bumps large-group
 * last-time records in the background, or calls a companion builder. The builders turn the
 * decrypted mc payload into a ConversationDatabase row, which is returned inside the Hooked
 * result. The screenshot, merge-forward, recall-all and coupon builders share one pattern: resolve
 * the id type and conversation id from the Mid, pick a display name for the acting user, wrap it
 * in a meta object, and store the serialized meta with its preview text.
 */
package com.calnevio.conversation.nearbychat.interceptor

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.bean.serialize.CouponMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.ScreenShotMeta
import com.calnevio.base.bean.serialize.SomeOneMergeForwardMsgMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.FriendOnlinePoster
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Mt
import com.calnevio.base.message.Qid
import com.calnevio.base.message.intercept.MessageInterceptor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbPayment

/**
 * # 事件消息拦截器
 */
class NCREventMessageInterceptor : MessageInterceptor {
    /**
     * Returns the interface default unchanged. intercept returns it only for messages that are not
     * events; every event path instead returns a Hooked built with true.
     */
    override fun defaultHooked(): MessageInterceptor.Hooked {
        return super.defaultHooked()
    }

    /**
     * Marked WorkerThread because several branches call DAOs and UserCache.getBlocking directly.
     * UI notifications are posted to the main thread explicitly.
     */
    @WorkerThread
    override fun intercept(
        message: DecryptedMessageContent,
        mt: Mt,
        mid: Mid,
        qid: Qid
    ): MessageInterceptor.Hooked {
        // 48: 事件消息
        if (48 != ProtoConvert.convertMsgType(mt.msgType)) {
            return defaultHooked()
        }
        // The event code exists only when mm is exactly four bytes. Any other length, for example
        // an empty or eight-byte mm, yields 0. No branch matches 0, so the message falls to the
        // else branch, where it is logged as unprocessed and still consumed.
        val ext = if (message.content.getMm().size() == 4) {
            val data = message.content.getMm().toByteArray()
            IdUtils.instance.readInt(data, 0, false)
        } else {
            0
        }
        val isGroupType = ConversationHelper.isGroupChat(qid.type)
        val fromId = mid.fromId
        val toId = mid.tidValue
        // fromMe compares the sender with the local user id; only the 32769 branch consults it.
        val fromMe = fromId == ConversationHelper.getSelfUid()
        // Derived from the Qid type plus both ids. In the 32769 branch it is the key passed to the
        // throttled online post.
        val conversationId = ConversationHelper.getChatId(qid.type, fromId, toId)
        // Every branch except 32769 returns directly; 32769 falls through to the final consumed
        // result at the end of the method.
        when (ext) {
            //只处理单聊
            32769 -> {
                // Only single-chat events sent by the other side act here; group events and the
                // local user's own events are consumed with no side effects. Listeners are told to
                // scroll to the bottom on the UI thread, and an online post is throttled for this
                // conversation.
                if (!isGroupType && !fromMe) {
                    ThreadUtils.instance.runOnUiThread { notifyUiListeners(qid) }
                    FriendOnlinePoster.instance.throttleOnline(conversationId)
                }
            }

            //阅后即焚消息已读，只处理单聊
            32771 -> {
                // A null parse result consumes the message silently.
                val event = PbMeta.UDBurnMsgReadEvent.parseFrom(message.content.getMc())
                    ?: return MessageInterceptor.Hooked.factory.of(true)
                return if (isGroupType) {
                    //群聊不处理
                    MessageInterceptor.Hooked.factory.of(true)
                } else {
                    // An empty mid in the event names no target, so nothing is updated and the
                    // event is still consumed.
                    if (event.mid.isEmpty) {
                        MessageInterceptor.Hooked.factory.of(true)
                    } else {
                        // This local mid shadows the Mid parameter for the rest of the branch.
                        val mid = event.mid.toByteArray()
                        // The long read from the event's mid bytes is passed to updateVoiceRead
                        // and then reported to listeners through onMessageRecalled.
                        val rId = IdUtils.instance.readLong(mid)
                        Dao.instance.singleConversationDao?.updateVoiceRead(rId)
                        UiUtil.instance.runOnUiThread {
                            notifyBurnReadListeners(
                                qid,
                                rId
                            )
                        }
                        MessageInterceptor.Hooked.factory.of(true)
                    }
                }
            }

            //截屏
            32770 -> {
                // For groups, the large-group last time is bumped in the background before the
                // isResult check, so it happens even when no row is built.
                if (ConversationHelper.isGroupChat(qid.type)) {
                    ThreadUtils.instance.runOnBackground {
                        updateGroupOfflineTime(toId, mid)
                    }
                }
                // When isResult is false, the event is consumed but no row is produced.
                if (!message.isResult) {
                    return MessageInterceptor.Hooked.factory.of(true)
                }
                val mc = message.content.getMc().toByteArray()
                val screenShotMsg = buildScreenShotMessage(mc, mid)
                // A null builder result (payload not parsed or no user) still consumes the
                // message, just without a row.
                return if (screenShotMsg != null) {
                    MessageInterceptor.Hooked(true, listOf(screenShotMsg))
                } else {
                    MessageInterceptor.Hooked(true)
                }
            }

            //合并转发
            32775 -> {
                // Same flow as the screenshot branch, but it uses the forward-specific
                // offline-time update.
                if (ConversationHelper.isGroupChat(qid.type)) {
                    ThreadUtils.instance.runOnBackground {
                        updateGroupOfflineTimeForward(toId, mid)
                    }
                }
                if (!message.isResult) {
                    return MessageInterceptor.Hooked.factory.of(true)
                }
                val mc = message.content.getMc().toByteArray()
                val someoneMergeForwardMessage = buildMergeForwardMessage(mc, mid)
                return if (someoneMergeForwardMessage != null) {
                    MessageInterceptor.Hooked(true, listOf(someoneMergeForwardMessage))
                } else {
                    MessageInterceptor.Hooked(true)
                }
            }

            //撤回全部消息
            32778 -> {
                // No group time update happens here. The builder does not parse mc, so whenever
                // isResult is set a row is returned.
                if (!message.isResult) {
                    return MessageInterceptor.Hooked.factory.of(true)
                }
                val mc = message.content.getMc().toByteArray()
                val recallAllMessage = buildRecallAllMessage(mc, mid)
                return MessageInterceptor.Hooked(true, listOf(recallAllMessage))
            }

            //领取卡券
            32773 -> {
                // Unlike the other branches, this one uses CoroutineTaskHelper with updateLastTime
                // rather than ThreadUtils with ioUpdateLastTime.
                if (ConversationHelper.isGroupChat(qid.type)) {
                    CoroutineTaskHelper.runIoThread {
                        LargeGroupOfflineCountTable.updateLastTime(toId, mid.timeValue)
                    }
                }
                if (!message.isResult) {
                    return MessageInterceptor.Hooked.factory.of(true)
                }
                val mc = message.content.getMc().toByteArray()
                val couponMsg = buildCouponMessage(mc, mid)
                return if (couponMsg != null) {
                    MessageInterceptor.Hooked(true, listOf(couponMsg))
                } else {
                    MessageInterceptor.Hooked(true)
                }
            }

            32774 -> {
                // GroupHelpUtils receives both the whole content and the raw mc bytes. The event
                // is consumed with no row, whatever that call does.
                GroupHelpUtils.handleGroupRejectEvent(message.content, message.content.mc.toByteArray())
                return MessageInterceptor.Hooked(true)
            }

            else -> {
                // Covers unknown codes and the 0 produced when mm has the wrong size.
                LogUtil.logWarning("==> Received event message. but it was not processed.")
                return MessageInterceptor.Hooked.factory.of(true)
            }
        }
        return MessageInterceptor.Hooked.factory.of(true)
    }


    companion object {
        private fun notifyUiListeners(qid: Qid) {
            // Listeners are looked up by the Qid key; a null list means nothing is notified.
            val listeners = ConversationMessageProcessor.instance.getUiListeners(qid.key)
            if (listeners != null) {
                for (it in listeners) {
                    it.onScrollToBottom()
                }
            }
        }

        private fun updateGroupOfflineTime(toId: Long, mid: Mid) {
            // Used by intercept and the builders; it delegates to the io variant of the
            // large-group time update, using the Mid time.
            LargeGroupOfflineCountTable.ioUpdateLastTime(toId, mid.timeValue)
        }

        @WorkerThread
        fun buildScreenShotMessage(mc: ByteArray, mid: Mid): ConversationDatabase? {
            // Returns null when the payload does not parse or carries no user; the caller then
            // consumes the event without a row.
            val event = PbMeta.UDScreenShotEvent.parseFrom(mc)
                ?: return null
            // The id type comes from the Mid rather than from a Qid, so the builder needs only mc
            // and mid.
            val idType = ProtoConvert.convertIdType(mid.idTypeValue)
            if (event.user == null) {
                return null
            }
            val notificationUser: NotificationUser?
            val isGroup = ConversationHelper.isGroupChat(idType)
            val conversationId = ConversationHelper.getChatId(idType, mid.fromId, mid.tidValue)
            val meta: ScreenShotMeta
            if (!isGroup) {
                FriendOnlinePoster.instance.throttleOnline(conversationId)
                val oppUser = UserCache.instance.getBlocking(event.user.id)
                val alias = oppUser?.alias
                // The contact alias wins over the event's name. A null or empty alias falls back,
                // so alias "" with name "N" gives "N".
                val finalAlias = if (alias.isNullOrEmpty()) {
                    event.user.name
                } else {
                    alias
                }
                notificationUser = NotificationUser(event.user.id, event.user.name, finalAlias)
                meta = ScreenShotMeta(
                    0L,
                    notificationUser,
                    false
                )
            } else {
                // On the group path, the large-group time is updated synchronously inside the
                // builder, keyed by conversationId.
                updateGroupOfflineTime(conversationId, mid)
                val groupDisplayName =
                    ConversationHelper.getGroupMemberDisplayName(mid.tidValue, event.user.id)
                notificationUser =
                    NotificationUser(event.user.id, event.user.name, groupDisplayName)
                // The group meta carries conversationId and true, while the single-chat meta
                // carries 0L and false.
                meta = ScreenShotMeta(
                    conversationId,
                    notificationUser,
                    true
                )
            }
            // Every builder produces the same row shape: msgType and default subtype 50001, marked
            // read, sendingStatus -1, created at the Mid time, with eventType holding the
            // originating event code. The mc field holds the serialized meta, and the preview
            // holds its notification string.
            val table = ConversationDatabase(
                cid = Qid(idType, conversationId),
                clientId = mid.clientId,
                mid = mid.originalData,
                fromId = mid.fromId,
                msgType = 50001,
                defaultMsgSubtype = 50001,
                isRead = true,
                sendingStatus = -1,
                localCreateTime = mid.timeValue,
                mc = serialize(meta.convertMeta()).toByteArray(),
                eventType = 32770,
                previewContent = meta.toNotificationString()
            )
            return table
        }

        @WorkerThread
        fun buildMergeForwardMessage(mc: ByteArray, mid: Mid): ConversationDatabase? {
            val event = PbMeta.UDMsgForwordEvent.parseFrom(mc)
                ?: return null
            val idType = ProtoConvert.convertIdType(mid.idTypeValue)
            if (event.user == null) {
                return null
            }
            val notificationUser: NotificationUser?
            val isGroup = ConversationHelper.isGroupChat(idType)
            val conversationId = ConversationHelper.getChatId(idType, mid.fromId, mid.tidValue)
            val meta: SomeOneMergeForwardMsgMeta
            if (!isGroup) {
                FriendOnlinePoster.instance.throttleOnline(conversationId)
                val oppUser = UserCache.instance.getBlocking(event.user.id)
                val alias = oppUser?.alias
                val finalAlias = if (alias.isNullOrEmpty()) {
                    event.user.name
                } else {
                    alias
                }
                notificationUser = NotificationUser(event.user.id, event.user.name, finalAlias)
                // Both branches pass mid.isGroupType. They differ only in how the display name is
                // chosen and in whether the group time is updated.
                meta = SomeOneMergeForwardMsgMeta(
                    notificationUser,
                    mid.isGroupType
                )
            } else {
                updateGroupOfflineTime(conversationId, mid)
                val groupDisplayName =
                    ConversationHelper.getGroupMemberDisplayName(mid.tidValue, event.user.id)
                notificationUser =
                    NotificationUser(event.user.id, event.user.name, groupDisplayName)
                meta = SomeOneMergeForwardMsgMeta(
                    notificationUser,
                    mid.isGroupType
                )
            }
            val table = ConversationDatabase(
                cid = Qid(idType, conversationId),
                clientId = mid.clientId,
                mid = mid.originalData,
                fromId = mid.fromId,
                msgType = 50001,
                defaultMsgSubtype = 50001,
                isRead = true,
                sendingStatus = -1,
                localCreateTime = mid.timeValue,
                mc = serialize(meta.convertMeta()).toByteArray(),
                eventType = 32775,
                previewContent = meta.toNotificationString()
            )
            return table
        }

        /**
         * Ignores mc entirely and never returns null. The notification user is built from the
         * target id with empty names, and the meta uses type 3.
         */
        fun buildRecallAllMessage(mc: ByteArray, mid: Mid): ConversationDatabase {
            val idType = ProtoConvert.convertIdType(mid.idTypeValue)
            val conversationId = ConversationHelper.getChatId(idType, mid.fromId, mid.tidValue)
            // The throttled online post runs for every recall-all event, whether group or single
            // chat.
            FriendOnlinePoster.instance.throttleOnline(conversationId)
            val notificationUser =
                NotificationUser(mid.tidValue, "", "")
            val meta = RecallAllMessageMeta(0, false, notificationUser, null, type = 3)
            val table = ConversationDatabase(
                cid = Qid(idType, conversationId),
                clientId = mid.clientId,
                mid = mid.originalData,
                fromId = mid.fromId,
                msgType = 50001,
                defaultMsgSubtype = 50001,
                isRead = true,
                sendingStatus = -1,
                localCreateTime = mid.timeValue,
                mc = serialize(meta.convertMeta()).toByteArray(),
                eventType = 32778,
                previewContent = meta.toNotificationString()
            )
            return table
        }

        @WorkerThread
        fun buildCouponMessage(mc: ByteArray, mid: Mid): ConversationDatabase? {
            val event = PbPayment.UDCouponReceived.parseFrom(mc)
                ?: return null
            val idType = ProtoConvert.convertIdType(mid.idTypeValue)
            if (event.user == null) {
                return null
            }
            val notificationUserGetter: NotificationUser?
            val notificationUserOfSender: NotificationUser?
            val isGroup = ConversationHelper.isGroupChat(idType)
            val conversationId = ConversationHelper.getChatId(idType, mid.fromId, mid.tidValue)

            // A missing or wrongly sized referenced mid makes the coupon row unbuildable. The
            // check comes before any DAO write, so nothing is updated in that case.
            if (event.mid.isEmpty || !IdUtils.instance.isValidMidSize(event.mid.toByteArray().size)) {
                return null
            }

            LogUtil.logDebug("==> 卡券消息:$event")
            // messageId is the referenced message. In both chat types it is passed, together with
            // the event sender's fromId, to the DAO gift-getter update.
            val messageId = IdUtils.instance.readLong(event.mid.toByteArray())
            // In a group, both the sender and the getter are named by group member display names.
            // The getter, identified by coupon.uid, uses that one display name as both name and
            // alias.
            if (isGroup) {
                updateGroupOfflineTime(conversationId, mid)
                val displayName =
                    ConversationHelper.getGroupMemberDisplayName(mid.tidValue, event.user.id)
                notificationUserOfSender =
                    NotificationUser(event.user.id, event.user.name, displayName)
                val displayName1 = ConversationHelper.getGroupMemberDisplayName(
                    mid.tidValue,
                    event.coupon.uid
                )
                notificationUserGetter =
                    NotificationUser(event.coupon.uid, displayName1, displayName1)
                Dao.instance.groupConversationDao?.setGiftGetter(
                    messageId,
                    mid.fromId
                )
            } else {
                // In single chat, the getter is always the local user taken from SpUserHelper, and
                // the sender's name follows the alias fallback.
                FriendOnlinePoster.instance.throttleOnline(conversationId)
                val oppUser = UserCache.instance.getBlocking(event.user.id)
                val alias = oppUser?.alias
                val finalAlias = if (alias.isNullOrEmpty()) {
                    event.user.name
                } else {
                    alias
                }
                notificationUserGetter = NotificationUser(
                    SpUserHelper.instance.uid2,
                    SpUserHelper.instance.nickname2,
                    SpUserHelper.instance.nickname2
                )
                notificationUserOfSender =
                    NotificationUser(event.user.id, event.user.name, finalAlias)
                Dao.instance.singleConversationDao?.updateGiftGetter(
                    messageId,
                    mid.fromId
                )
            }
            // A null detail name becomes an empty string in the meta.
            val meta = CouponMeta(
                idType,
                conversationId,
                messageId,
                notificationUserGetter,
                notificationUserOfSender,
                event.detail.name ?: ""
            )
            val table = ConversationDatabase(
                cid = Qid(idType, conversationId),
                clientId = mid.clientId,
                mid = mid.originalData,
                fromId = mid.fromId,
                msgType = 50001,
                defaultMsgSubtype = 50001,
                isRead = true,
                sendingStatus = -1,
                localCreateTime = mid.timeValue,
                mc = serialize(meta.convertMeta()).toByteArray(),
                eventType = 32773,
                previewContent = meta.toNotificationString()
            )
            return table
        }

        private fun notifyBurnReadListeners(qid: Qid, readId: Long) {
            // Same lookup as notifyUiListeners, but it reports the read id through
            // onMessageRecalled.
            val listeners = ConversationMessageProcessor.instance.getUiListeners(qid.key)
            if (listeners != null) {
                for (it in listeners) {
                    it.onMessageRecalled(readId)
                }
            }
        }

        private fun updateGroupOfflineTimeForward(toId: Long, mid: Mid) {
            // Same body as updateGroupOfflineTime; only the merge-forward branch of intercept
            // calls it.
            LargeGroupOfflineCountTable.ioUpdateLastTime(toId, mid.timeValue)
        }
    }
}
