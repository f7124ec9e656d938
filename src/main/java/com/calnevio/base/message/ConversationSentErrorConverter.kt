/*
 * Turns a message send-failure code into user feedback: a toast, a local tip message, or a
 * follow-up action such as a phone check or group cleanup. handleSendError picks the branch. Each
 * insert helper builds a type-50001 row from one freshly generated mid and stores it in the single
 * or group conversation table on an IO coroutine. It then switches to the main thread and passes
 * the same mid, key and time to notifyUiListeners, so the stored row and the on-screen item match.
 * Most helpers first check whether the conversation is a group or private chat, and return or show
 * a toast when the type does not fit.
 */
package com.calnevio.base.message

import androidx.annotation.MainThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own. Listeners come from ConversationMessageProcessor, and rows are
 * written through Dao.
 */
object ConversationSentErrorConverter {

    /**
     * Used only for code 412, and always posted to the UI thread. A null listener list for the id
     * means nothing is notified.
     */
    private fun notifyConversationsChanged(conversationId: Long) {
        val groupListeners = ConversationMessageProcessor.getInstance().getGroupListeners(conversationId)
        if (groupListeners != null) {
            for (listener in groupListeners) {
                listener.onGroupDissolved()
            }
        }
    }

    /**
     * Private chats only: a group conversation returns with no toast and no row, so a 403 in a
     * group gives no feedback. conversationId is used as the remote uid for both owner and toUid.
     */
    private fun insertFriendVerificationMsg(conversationType: Int, conversationId: Long) {
        if (ConversationHelper.isGroupChat(conversationType)) return
        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            var meta = com.calnevio.base.bean.serialize.FriendVerificationMeta()
            // The same bytes give the mid, the row key (via readLong) and the timestamp, so the
            // database row and the UI payload built later agree on all three.
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val mKey = IdUtils.readLong(bytes)
            val convertMeta = meta.convertMeta()
            var remoteUid = conversationId
            val localUid = ConversationHelper.getSelfUid()
            // The 50001 passed to packMt matches the row's type field and the type used in
            // notifyUiListeners. Changing one without the others would split the stored row from
            // the displayed item.
            val packMt = IdUtils.packMt(0, 50001)
            val midTime = mid.time
            val content = convertMeta.serialize().toByteArray()
            val table = ConversationSingleTable(
                key = mKey,
                mid = bytes,
                owner = remoteUid,
                fromUid = localUid,
                toUid = remoteUid,
                mt = packMt,
                timestamp = midTime,
                type = 50001,
                sendStatus = 0,
                msgContent = content,
            )

            // Dao is nullable. If it is null, the insert is skipped but the UI listeners are still
            // told about the message.
            Dao.conversationSingleDao?.insertSuspend(table)
            // notifyUiListeners is marked @MainThread, so the callback leaves the IO coroutine
            // only after the insert has finished.
            withContext(Dispatchers.Main) {
                notifyUiListeners(bytes, mKey, midTime, meta.toContainer(), conversationType, conversationId)
            }
        }}

    /**
     * Groups only, the mirror of the private-chat guard above. The row is keyed by gid and has no
     * owner or toUid.
     */
    private fun insertGroupDisable(conversationType: Int, conversationId: Long) {
        if (!ConversationHelper.isGroupChat(conversationType)) return
        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            var meta = com.calnevio.base.bean.serialize.GroupDisableTipsMeta()
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val mKey = IdUtils.readLong(bytes)
            val convertMeta = meta.convertMeta()
            val localUid = ConversationHelper.getSelfUid()
            val packMt = IdUtils.packMt(0, 50001)
            val midTime = mid.time
            val content = convertMeta.serialize().toByteArray()
            val table = ConversationGroupTable(
                key = mKey,
                mid = bytes,
                gid = conversationId,
                fromUid = localUid,
                mt = packMt,
                timestamp = midTime,
                type = 50001,
                sendStatus = 0,
                msgContent = content,
            )
            Dao.conversationGroupDao?.insertSuspend(table)

            withContext(Dispatchers.Main) {
                notifyUiListeners(bytes, mKey, midTime, meta.toContainer(), conversationType, conversationId)
            }
        }
    }

    /**
     * Same flow as the friend-verification notice, but it stores a BlackInMeta. It is reached only
     * from code 421, and group chats return silently.
     */
    private fun insertInBlackNotice(conversationType: Int, conversationId: Long) {
        if (ConversationHelper.isGroupChat(conversationType)) return
        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            var meta = com.calnevio.base.bean.serialize.BlackInMeta()
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val mKey = IdUtils.readLong(bytes)
            val convertMeta = meta.convertMeta()
            var remoteUid = conversationId
            val localUid = ConversationHelper.getSelfUid()
            val packMt = IdUtils.packMt(0, 50001)
            val midTime = mid.time
            val content = convertMeta.serialize().toByteArray()
            val table = ConversationSingleTable(
                key = mKey,
                mid = bytes,
                owner = remoteUid,
                fromUid = localUid,
                toUid = remoteUid,
                mt = packMt,
                timestamp = midTime,
                type = 50001,
                sendStatus = 0,
                msgContent = content,
            )

            Dao.conversationSingleDao?.insertSuspend(table)
            withContext(Dispatchers.Main) {
                notifyUiListeners(bytes, mKey, midTime, meta.toContainer(), conversationType, conversationId)
            }
        }
    }

    // 插入用户屏蔽了 ，禁止发言，解禁消息
    private fun insertInSilence(conversationType: Int, conversationId: Long, type: Long, content: ByteArray?) {
        // A private chat has no silence notice, so it gets the generic send-failure toast instead.
        if (!ConversationHelper.isGroupChat(conversationType)) {
            UiUtil.showToast(R.string.message_send_failure)
            return
        }

        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            // Code 425 gives silenced = true. Code 406, the other caller, gives false.
            val isInSilence = type == 425L
            val groupInSilence = com.calnevio.base.bean.serialize.GroupInSilence(conversationId, isInSilence)
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val timestamp = mid.time
            // Row construction is handed to ConversationHelper, so the key shown in the UI is read
            // back from groupNotice rather than from the mid bytes.
            val groupNotice = ConversationHelper.buildGroupNotificationTable(conversationId, 0L, bytes, timestamp, groupInSilence.toContainer())
            Dao.conversationGroupDao?.insertSuspend(groupNotice)

            withContext(Dispatchers.Main) {
                notifyUiListeners(
                    bytes = bytes,
                    mKey = groupNotice.key,
                    midTime = groupNotice.timestamp,
                    container = groupInSilence.toContainer(),
                    conversationType = conversationType,
                    conversationId = conversationId
                )
            }
        }
    }

    // 插入群聊不存在 / 因为被踢出群聊 消息
    private fun insertNotFoundMessage(conversationType: Int, conversationId: Long, type: Long) {
        // Reached from 405 in any chat type and from 404 outside private chats. A non-group
        // conversation falls back to the failure toast.
        if (!ConversationHelper.isGroupChat(conversationType)) {
            UiUtil.showToast(R.string.message_send_failure)
            return
        }

        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            val meta = com.calnevio.base.bean.serialize.NotInGroupMeta()
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val timestamp = mid.time
            val groupNotice = ConversationHelper.buildGroupNotificationTable(conversationId, 0L, bytes, timestamp, meta.toContainer())
            Dao.conversationGroupDao?.insertSuspend(groupNotice)

            withContext(Dispatchers.Main) {
                notifyUiListeners(
                    bytes = bytes,
                    mKey = groupNotice.key,
                    midTime = groupNotice.timestamp,
                    container = meta.toContainer(),
                    conversationType = conversationType,
                    conversationId = conversationId
                )
            }
        }
    }

    @MainThread
    private fun notifyUiListeners(
        bytes: ByteArray,
        mKey: Long,
        midTime: Long,
        container: com.calnevio.base.bean.serialize.NotificationContainer,
        conversationType: Int,
        conversationId: Long
    ) {
        // The notice is attributed to the local user with no user object and marked as already
        // decrypted. The result is delivered as a new message.
        var messageContent = MessageContent(
            uid = ConversationHelper.getSelfUid(),
            user = null,
            mid = bytes,
            key = mKey,
            decryptResult = true,
            time = midTime,
            type = 50001,
            sendStatus = 0,
            notification = container
        )
        val payload = MessagePayload(
            conversationType = conversationType,
            conversationId = conversationId,
            message = messageContent
        )
        // Listeners are looked up by a checksum of conversation type and id. When no listener is
        // registered for the conversation, the call does nothing.
        val uiListeners = ConversationMessageProcessor.getInstance().getUiListeners(
            Qid.CREATOR.calcChecksum(conversationType, conversationId)
        )
        uiListeners?.forEach {
            it.onMessagesAdded(payload)
        }
    }

    // 插入由于你或者对方更新版本，当前版本不可用 消息
    private fun insertFriendUnavailable(conversationId: Long) {
        // Unlike the other insert helpers, this one makes no group check. It relies on
        // handleSendError calling it only outside group chats, and it passes a fixed
        // conversationType of 1 to the UI.
        CoroutineTaskHelper.instance.runIoThreadTryCatchPrintTrack {
            var meta = com.calnevio.base.bean.serialize.FriendVersionOldMeta()
            val bytes = IdUtils.nextMidBytes
            val mid = Mid.parse(bytes)
            val mKey = IdUtils.readLong(bytes)
            val convertMeta = meta.convertMeta()
            var remoteUid = conversationId
            val localUid = ConversationHelper.getSelfUid()
            val packMt = IdUtils.packMt(0, 50001)
            val midTime = mid.time
            val content = convertMeta.serialize().toByteArray()
            val table = ConversationSingleTable(
                key = mKey,
                mid = bytes,
                owner = remoteUid,
                fromUid = localUid,
                toUid = remoteUid,
                mt = packMt,
                timestamp = midTime,
                type = 50001,
                sendStatus = 0,
                msgContent = content,
            )

            Dao.conversationSingleDao?.insertSuspend(table)
            withContext(Dispatchers.Main) {
                notifyUiListeners(bytes, mKey, midTime, meta.toContainer(), 1, conversationId)
            }
        }
    }

    /**
     * Codes not listed fall through with no effect. extra is read only for 424, and bytes is
     * passed on only for 425.
     */
    fun handleSendError(
        code: Long,
        conversationType: Int,
        conversationId: Long,
        extra: Long = -1L,
        bytes: ByteArray? = null
    ): MessagePayload? {
        if (code == 4006L) {
            // 发送失败
            UiUtil.showToast(R.string.message_send_failure)
        } else if (code == 4001L) {
            // 网络未连接，请稍后再试
            UiUtil.showToast(R.string.network_unconected)
        } else if (code == 4004L) {
            // 消息发送超时
            UiUtil.showToast(R.string.message_sent_timeout)
        } else if (code == 4005L) {
            // 未登录，或登录状态异常
            UiUtil.showToast(R.string.not_login_try_again)
        } else if (code == 4999L) {
            UiUtil.showToast(R.string.message_send_unknown)
        } else if (code == 4007L || code == 429L) {
            // 暂不支持境外用户发送消息
            UiUtil.showToast(R.string.send_overseas)
        } else if (code == 205L) {
            UiUtil.showToast(R.string.message_en_failed)
        } else if (code == 403L) {
            // 插入请求朋友验证
            insertFriendVerificationMsg(conversationType, conversationId)
        } else if (code == 404L) {
            // A 404 in a private chat is treated like 403 (friend verification). In any other chat
            // type it becomes a not-found notice.
            if (ConversationHelper.isPrivateChat(conversationType)) {
                insertFriendVerificationMsg(conversationType, conversationId)
            } else {
                insertNotFoundMessage(conversationType, conversationId, code)
            }
        } else if (code == 405L) {
            insertNotFoundMessage(conversationType, conversationId, code)
        } else if (code == 401L) {
            // 身份认证失败
            UiUtil.showToast(R.string.authentication_failed)
        } else if (code == 406L) {
            // 屏蔽状态插入提示消息
            insertInSilence(conversationType, conversationId, code, null)
        } else if (code == 423L) {
            // 给受限状态的群聊提示
            insertGroupDisable(conversationType, conversationId)
        } else if (code == 424L) {
            // The low 48 bits hold the duration and the top 16 bits hold a flag. For example,
            // extra = 0x0001_0000_0000_EA60 gives duration 60000 and flag 1. The default extra of
            // -1 gives flag 0xFFFF, so no toast is shown.
            val duration = extra and 0x0000FFFFFFFFFFFFL // 用户禁言的时长
            val flag = (extra shr 48) and 0xFFFFL  // 约束标识位
            // The toast appears only when the flag is exactly 1 and the duration is above 1. Any
            // other combination ends silently.
            if ((flag == 1L) && (duration > 1)) {
                UiUtil.showFormattedResourceToast(R.string.message_send_disable_time, arrayOf(TimeUtils.millis2String(duration)), android.widget.Toast.LENGTH_SHORT)
            }
        } else if (code == 500L) {
            // 发送失败
            UiUtil.showToast(R.string.message_send_failure)
        } else if (code == 451L) {
            // A 451 in a group returns early with no feedback. The result is the same null as the
            // normal return.
            if (ConversationHelper.isGroupChat(conversationType)) {
                return null
            } else {
                // 更新版本当前版本不可用
                insertFriendUnavailable(conversationId)
            }
        } else if (code == 410L) {
            // 群聊不可用
            if (ConversationHelper.isGroupChat(conversationType)) {
                UiUtil.showToast(R.string.group_destroy_already)
                // Runs after the toast, passing only the group id to GroupQuerier.
                GroupQuerier.disMissLeave(conversationId)
            } else {
                UiUtil.showToast(R.string.opposite_is_banned)
            }
        } else if (code == 421L) {
            insertInBlackNotice(conversationType, conversationId)
        } else if (code == 493L) {
            // Builds a login-status object that marks the phone as needing verification, then
            // hands it to UserHelper together with the stored phone number.
            val info = PbUser.UserLoginStatusInfo.newBuilder()
                .setPcs(PbUser.PhoneCheckStatus.PCS_Verify)
                .build()
            UserHelper.checkPhoneVerify(SpUserHelper.phone, info)
        } else if (code == 412L) {
            // Posted to the UI thread so that onGroupDissolved always runs there, whatever thread
            // called handleSendError.
            ThreadUtils.postToUiThread {
                notifyConversationsChanged(conversationId)
            }
        } else if (code == 425L) {
            // Shares insertInSilence with 406. Here the type is 425, so the notice is stored as
            // silenced.
            insertInSilence(conversationType, conversationId, code, bytes)
        }
        // Every path returns null. The payloads the insert helpers build reach the UI only through
        // listeners, never through this return value.
        return null
    }
}
