/*
 * Turns a message-send error code from the service into client-side reactions: a toast, a local
 * notice row in the conversation, a room-closed or group-dissolved callback, or a phone
 * verification check. The notice paths share one sequence: make a new mid, derive the row key and
 * timestamp from it, store the row inside a CoroutineTaskHelper task, then switch to the main
 * dispatcher and pass the notice to deliverMessage. deliverMessage wraps the notice in a
 * MessagePayload and hands it to the UI listeners registered under the conversation's Qid key.
 * Each insert helper first checks whether the conversation is a group, and returns or shows a
 * toast when the type does not fit the notice.
 */
package com.calnevio.base.imp.ncr

import androidx.annotation.MainThread
import com.calnevio.base.R
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BlackInMeta
import com.calnevio.base.bean.serialize.FriendVerificationMeta
import com.calnevio.base.bean.serialize.FriendVersionOldMeta
import com.calnevio.base.bean.serialize.GroupDisableTipsMeta
import com.calnevio.base.bean.serialize.GroupInSilence
import com.calnevio.base.bean.serialize.NotInGroupMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.message.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 将服务返回的message-sent-error事件转换为会话事件通知
 */
object NCRConversationSentErrorConverter {

    // 根据发送错误码提示用户或插入对应的会话通知，始终返回 null。
    fun handleSendError(errorCode: Long, conversationType: Int, conversationId: Long, status: Long = -1L): MessagePayload? {
        // Codes with no branch fall through with no effect. Toast branches act at once on the
        // calling thread, while the notice branches only start background work and return before
        // the row is stored or delivered.
        when (errorCode) {
            4006L -> {
                UiUtil.showToast(R.string.message_send_failure)
            }

            4001L -> {
                UiUtil.showToast(R.string.network_unconected)
            }

            4004L -> {
                UiUtil.showToast(R.string.message_sent_timeout)
            }

            4005L -> {
                UiUtil.showToast(R.string.not_login_try_again)
            }

            4999L -> {
                UiUtil.showToast(R.string.message_send_unknown)
            }

            // Two codes, 4007 and 429, share the same toast.
            4007L, 429L -> {
                UiUtil.showToast(R.string.send_overseas)
            }

            205L -> {
                UiUtil.showToast(R.string.message_en_failed)
            }

            // 对方设置了好友认证
            403L -> {
                insertFriendVerificationMsg(conversationType, conversationId)
            }

            // Both 404 and 428 close the room by conversation id alone; the conversation type is
            // not passed on.
            404L, 428L -> {
                NCRMessageProcessor.getInstance().onRoomClosed(conversationId)
            }

            // 不在群内
            405L -> {
                // insertNotFoundMessage and insertInSilence (406) write a notice only for group
                // conversations; a single chat gets the generic send-failure toast instead.
                insertNotFoundMessage(conversationType, conversationId, errorCode)
            }

            401L -> {
                UiUtil.showToast(R.string.authentication_failed)
            }

            // 您已被禁言
            406L -> {
                insertInSilence(conversationType, conversationId, errorCode)
            }

            // 群聊被禁用
            423L -> {
                insertGroupDisable(conversationType, conversationId)
            }

            424L -> {
                // 高16位为类型，低48位为时间
                val time = status and 0xFFFFFFFFFFFFL
                // Example: for status = 0x0001000000001388 the mask keeps the low 48 bits, giving
                // time = 0x1388 = 5000 ms, and the shift by 48 followed by the mask gives vte = 1,
                // so the toast shows 5000 formatted by TimeUtils.millis2String.
                val vte = (status shr 48) and 0xFFFF
                // A toast is shown only for type 1 with a time above 1. With the default status of
                // -1 every bit is set, so vte is 0xFFFF and nothing is shown.
                if (vte == 1L && time > 1L) {
                    UiUtil.showFormattedResourceToast(R.string.message_send_disable_time, arrayOf(TimeUtils.millis2String(time)), android.widget.Toast.LENGTH_SHORT)
                }
            }

            500L -> {
                UiUtil.showToast(R.string.message_send_failure)
            }

            421L -> {
                insertInBlackNotice(conversationType, conversationId)
            }

            493L -> {
                // The login status built here carries only the PCS_Verify phone check status, and
                // it is passed to UserHelper.checkPhoneVerify together with the stored phone.
                val checkInfo =
                    PbUser.UserLoginStatusInfo.newBuilder().setPcs(PbUser.PhoneCheckStatus.PCS_Verify).build()
                val phone = SpUserHelper.getPhone2()
                UserHelper.checkPhoneVerify(phone, checkInfo)
            }

            412L -> {
                // For 412 the group-dissolved callbacks are posted to the UI thread rather than
                // run inline.
                ThreadUtils.postToUiThread {
                    notifyGroupListeners(conversationId)
                }
            }
        }
        return null
    }

    private fun notifyGroupListeners(conversationId: Long) {
        // Calls onGroupDissolved on every listener registered for the group id; when
        // getGroupListeners returns null, nothing happens.
        NCRMessageProcessor.getInstance().getGroupListeners(conversationId)?.forEach { listener ->
            listener.onGroupDissolved()
        }
    }

    private fun insertFriendUnavailable(id: Long) {
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val meta = FriendVersionOldMeta()
            val mid = IdUtils.newMidBytes()
            val midEntity = Mid.fromBytes(mid)
            val hash = IdUtils.composeId(mid)
            val uid = ConversationHelper.getSelfUid()
            val type = IdUtils.packMt(0, 50001)
            val timestamp = midEntity.time
            val payload = meta.convertMeta().serialize().toByteArray()
            val table = ConversationSingleTable(
                key = hash, mid = mid, owner = id, toUid = uid, fromUid = id, mt = type, type = 50001,
                msgContent = payload, timestamp = timestamp, sendStatus = 0
            )
            Dao.singleConversationDao?.insertSuspend(table)
            withContext(Dispatchers.Main) {
                deliverMessage(mid, hash, midEntity.time, meta.toContainer(), 1, id)
            }
        }
    }

    /**
     * 单聊中对方开启好友验证时，插入好友验证通知并分发到聊天窗口。<br>
     */
    private fun insertFriendVerificationMsg(conversationType: Int, conversationId: Long) {
        // Friend verification notices apply to single chats only; in a group conversation this
        // error is dropped with no feedback at all.
        if (ConversationHelper.isGroupChat(conversationType)) {
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val meta = FriendVerificationMeta()
            val mid = IdUtils.newMidBytes()
            val midEntity = Mid.fromBytes(mid)
            // The row key is composed from the new mid, and the same value is passed to
            // deliverMessage, so the delivered item and the stored row share one key.
            val hash = IdUtils.composeId(mid)
            // Owner and fromUid are the peer and toUid is the current user, so the notice is
            // stored as an incoming message from the other side; mt is built by IdUtils.packMt
            // from 0 and the same 50001 that is used as the type.
            val dbMsg = ConversationSingleTable(
                key = hash,
                mid = mid,
                owner = conversationId,
                toUid = ConversationHelper.getSelfUid(),
                fromUid = conversationId,
                mt = IdUtils.packMt(0, 50001),
                type = 50001,
                timestamp = midEntity.time,
                msgContent = meta.convertMeta().serialize().toByteArray(),
                sendStatus = 0
            )
            // When singleConversationDao is null, the null-aware call skips the insert, but the
            // notice is still delivered to listeners.
            Dao.singleConversationDao?.insertSuspend(dbMsg)
            // deliverMessage is marked @MainThread, so delivery switches to Dispatchers.Main, and
            // it runs only after insertSuspend has returned.
            withContext(Dispatchers.Main) {
                deliverMessage(
                    mid = mid, hash = hash, time = midEntity.time, metaContainer = meta.toContainer(),
                    type = conversationType, id = conversationId
                )
            }
        }
    }

    /**
     * 群聊不可用时插入一条提示通知。<br>
     */
    private fun insertGroupDisable(type: Int, id: Long) {
        // Group-disable notices apply to groups only; for a single chat the call does nothing.
        if (!ConversationHelper.isGroupChat(type)) {
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val meta = GroupDisableTipsMeta()
            val mid = IdUtils.newMidBytes()
            val midEntity = Mid.fromBytes(mid)
            val hash = IdUtils.composeId(mid)
            // Unlike the notices built with buildGroupNotificationTable, this row names the
            // current user as fromUid and composes its own key from the mid.
            val dbMsg = ConversationGroupTable(
                gid = id,
                key = hash,
                mid = mid,
                fromUid = ConversationHelper.getSelfUid(),
                mt = IdUtils.packMt(0, 50001),
                type = 50001,
                timestamp = midEntity.time,
                msgContent = meta.convertMeta().serialize().toByteArray(),
                sendStatus = 0
            )
            Dao.groupConversationDao?.insertSuspend(dbMsg)
            withContext(Dispatchers.Main) {
                deliverMessage(
                    mid = mid, hash = hash, time = midEntity.time, metaContainer = meta.toContainer(),
                    type = type, id = id
                )
            }
        }
    }

    /**
     * 单聊中插入一条拉黑提示通知。<br>
     */
    private fun insertInBlackNotice(conversationType: Int, conversationId: Long) {
        // Blacklist notices are written for single chats only and are ignored for groups.
        if (ConversationHelper.isGroupChat(conversationType)) {
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val meta = BlackInMeta()
            val mid = IdUtils.newMidBytes()
            val midEntity = Mid.fromBytes(mid)
            val hash = IdUtils.composeId(mid)
            // The fields match the friend verification row; only the serialized BlackInMeta
            // content differs.
            val dbMsg = ConversationSingleTable(
                key = hash,
                mid = mid,
                owner = conversationId,
                toUid = ConversationHelper.getSelfUid(),
                fromUid = conversationId,
                mt = IdUtils.packMt(0, 50001),
                type = 50001,
                timestamp = midEntity.time,
                msgContent = meta.convertMeta().serialize().toByteArray(),
                sendStatus = 0
            )
            Dao.singleConversationDao?.insertSuspend(dbMsg)
            withContext(Dispatchers.Main) {
                deliverMessage(
                    mid = mid, hash = hash, time = midEntity.time, metaContainer = meta.toContainer(),
                    type = conversationType, id = conversationId
                )
            }
        }
    }

    /**
     * 群聊中插入一条禁言通知；非群聊只提示发送失败。<br>
     */
    private fun insertInSilence(conversationType: Int, conversationId: Long, code: Long) {
        if (!ConversationHelper.isGroupChat(conversationType)) {
            UiUtil.showToast(R.string.message_send_failure)
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            // GroupInSilence is created with the group id, while NotInGroupMeta takes no argument.
            val meta = GroupInSilence(conversationId)
            val mid = IdUtils.newMidBytes()
            // The stored timestamp comes from the time inside the new mid, so the notice sorts at
            // the moment it was created.
            val timestamp = Mid.fromBytes(mid).time
            // buildGroupNotificationTable produces the whole row, including its key, with fromUid
            // 0. The key and timestamp are then read back from the row for delivery, so the
            // delivered item agrees with what was stored.
            val db = ConversationHelper.buildGroupNotificationTable(
                gid = conversationId,
                fromUid = 0L,
                mid = mid,
                timestamp = timestamp,
                notificationIml = meta.toContainer()
            )
            Dao.groupConversationDao?.insertSuspend(db)
            withContext(Dispatchers.Main) {
                deliverMessage(
                    mid = mid, hash = db.key, time = db.timestamp, metaContainer = meta.toContainer(),
                    type = conversationType, id = conversationId
                )
            }
        }
    }

    /**
     * 群聊中插入一条不在群内的通知；非群聊只提示发送失败。<br>
     */
    private fun insertNotFoundMessage(conversationType: Int, conversationId: Long, code: Long) {
        if (!ConversationHelper.isGroupChat(conversationType)) {
            UiUtil.showToast(R.string.message_send_failure)
            return
        }
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            val meta = NotInGroupMeta()
            val mid = IdUtils.newMidBytes()
            val timestamp = Mid.fromBytes(mid).time
            val db = ConversationHelper.buildGroupNotificationTable(
                gid = conversationId,
                fromUid = 0L,
                mid = mid,
                timestamp = timestamp,
                notificationIml = meta.toContainer()
            )
            Dao.groupConversationDao?.insertSuspend(db)
            withContext(Dispatchers.Main) {
                // As in the silence notice, the key and time come from the stored row rather than
                // being recomputed.
                deliverMessage(
                    mid = mid, hash = db.key, time = db.timestamp, metaContainer = meta.toContainer(),
                    type = conversationType, id = conversationId
                )
            }
        }
    }

    /**
     * Builds the in-memory message for a notice and pushes it to the chat UI. It returns nothing
     * and does nothing when no UI listener is registered for the conversation.
     */
    @MainThread
    private fun deliverMessage(mid: ByteArray, hash: Long, time: Long, metaContainer: NotificationContainer, type: Int, id: Long) {
        // The content is marked as already decrypted, with send status 0 and no user object, and
        // it carries the notification container in place of a body. Its uid is the current user,
        // even for notices that are stored as sent by the peer.
        val contents = MessageContent(
            uid = ConversationHelper.getSelfUid(),
            user = null,
            mid = mid,
            key = hash,
            decryptResult = true,
            time = time,
            type = 50001,
            sendStatus = 0,
            notification = metaContainer
        )
        val payload = MessagePayload.create(type, id, contents)
        // Listeners are looked up by Qid.keyOf(type, id), so only UI registered for this exact
        // conversation type and id receives the payload.
        val uiListeners = NCRMessageProcessor.getInstance().getUiListeners(Qid.keyOf(type, id))
        uiListeners?.forEach {
            it.onPayloadsSent(payload)
        }
    }
}
