package com.calnevio.base.message

import com.calnevio.base.bean.serialize.AddManagerMeta
import com.calnevio.base.bean.serialize.GMAddAdminMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor {

    companion object {
        /**
         * Compared by equality against mode, not applied as a bit mask.
         */
        const val FLAG_MASK = 0xFFF2
    }

    private suspend fun processFriendInfoChanged(content: ByteArray, mode: Int) {
        val friendInfoSetQueryEvent = PbFriend.FriendInfoSetQueryEvent.parseFrom(content) ?: return
        val onUserChanged = Dao.instance.userDao()?.getByUidSuspend(friendInfoSetQueryEvent.uid) ?: return
        // If both lists are filled, abs wins and abi is ignored. Only index 0 of either list is
        // read.
        if (friendInfoSetQueryEvent.absCount > 0) {
            onUserChanged.bas = friendInfoSetQueryEvent.getAbs(0).password
        } else if (friendInfoSetQueryEvent.abiCount > 0) {
            val abi = friendInfoSetQueryEvent.getAbi(0).toInt()
            onUserChanged.bai = friendInfoSetQueryEvent.getAbi(0).toInt()
            when (abi) {
                1 -> {
                    // For abi 1, the conversation is removed from full-text search before
                    // listeners hear of the change.
                    FtsHelper.instance.deleteConversation(Qid.createFromId(friendInfoSetQueryEvent.uid))
                    withContext(Dispatchers.Main) {
                        listenerOperation { onUserChanged(onUserChanged) }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        listenerOperation { onUserChanged(onUserChanged) }
                    }
                }
            }
        }
        // Runs even when neither abs nor abi is present, so the cache is refreshed with the stored
        // row.
        UserCache.instance.insertSuspend(onUserChanged.uid, onUserChanged)
        // When mode equals FLAG_MASK, the cache is still updated and onUserChanged may already
        // have fired; only onFriendInfoChanged is skipped.
        if (mode == FLAG_MASK) return
        withContext(Dispatchers.Main) {
            listenerOperation { onFriendInfoChanged(friendInfoSetQueryEvent, onUserChanged) }
        }
    }

    /**
     * 管理员添加
     */
    private suspend fun processGroupAddAdminEvent(
        msgContent: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        chatSender: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAddAdminQueryEvent.parseFrom(content) ?: return
        LogUtil.logInfo("==> 添加管理员。 event:$event")
        val gid = event.gid
        val executor = event.executor
        val operator = NotificationUser(uid = executor.id, nick = executor.name, alias = getAliasFromCache(gid, executor.id))
        val notificationUserList = fetchNotificationUsers(gid, listOf(event.mem))
        val meta = AddManagerMeta(operator, notificationUserList).toContainer()
        saveMetaNotifyUiIgnorePostEvent(gid, executor.id, msgContent.mid.toByteArray(), meta, mode, chatSender)

        // The notification above is saved for every receiver. The member-status and admin-flag
        // steps below run only when the promoted member is the current user.
        if (!isCurrentUser(event.mem.id)) {
            return
        }
        GroupListCache.resetTime()

        val groupS = GmGroup(event.gid, GroupCache.getGroupTable(gid)?.groupName ?: "")
        val op = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(gid, executor.id))
        // The member is recorded at NORMAL level, not at the new admin level.
        val memS = GmUser(event.mem.id, GmUserLevel.NORMAL.level, event.mem.name, getAliasFromCache(gid, event.mem.id))

        val meta2 = GMAddAdminMeta(op, memS, groupS)

        GroupHelpUtils.notifyGroupMemberStatus(
            mid = msgContent.mid.toByteArray(),
            gid = gid,
            uid = event.mem.id,
            status = meta2.status,
            content = meta2.convertMeta()
        )
        notifyListRefreshItem(mode, chatSender)
        // The admin flag 9 is written to both the database and the in-memory member so they agree.
        // The memory copy changes only if that member is already cached.
        Dao.instance.groupMemberInfoDao()?.updateAdmin(gid, event.mem.id, 9)
        GroupMemberCache.instance.getMemberFromMemory(event.gid, event.mem.id)?.setAdminFlag(9)
        withContext(Dispatchers.Main) {
            listenerOperation { onGroupAddAdmin(event) }
        }
    }

    private suspend fun processGroupAdminSetIFlagsOnOffEvent(
        msgContent: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        chatSender: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAdminSetIFlagsOnOffQueryEvent.parseFrom(content) ?: return
        // Only the first matching bit is handled, and "on" bits are checked before "off" bits.
        // With ons = 6 (bits 2 and 4), only silent mode is processed and isolation is ignored.
        when {
            //静默 开启
            (event.ons and 2L) > 0 -> processGroupAdminSetIFlagsOnOffSilent(msgContent, event, true, mode, chatSender)
            //隔离 开启
            (event.ons and 4L) > 0 -> processGroupAdminSetIFlagsOnOffIsolate(msgContent, event, true, mode, chatSender)
            //加入群 离开群 开启
            (event.ons and 0x20L) > 0 -> processGroupAdminSetIFlagsOnOffNoJoinLeaveNotify(msgContent, event, true, mode, chatSender)
            //静默 关闭
            (event.offs and 2L) > 0 -> processGroupAdminSetIFlagsOnOffSilent(msgContent, event, false, mode, chatSender)
            //隔离 关闭
            (event.offs and 4L) > 0 -> processGroupAdminSetIFlagsOnOffIsolate(msgContent, event, false, mode, chatSender)
            //加入群 离开群 关闭
            (event.offs and 0x20L) > 0 -> processGroupAdminSetIFlagsOnOffNoJoinLeaveNotify(msgContent, event, false, mode, chatSender)
        }
    }
}
