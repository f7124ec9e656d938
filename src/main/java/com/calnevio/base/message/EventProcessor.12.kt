package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMRemoveAdminMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RemoveManagerMeta
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.logger.LogUtil
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor private constructor() {
    companion object {

        const val FLAG_MASK = 0xfff2
    }

    /**
     * Handles a removed-admin event. Every receiver saves the group notice; only the demoted user
     * also gets a helper entry, a settings query and an updated admin flag.
     */
    private suspend fun processGroupRemoveAdminEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean,
    ) {
        val event = PbGroup.GroupRemoveAdminQueryEvent.parseFrom(content) ?: return
        LogUtil.logInfo("==> 移除管理员。 event:$event")

        val executorMeta = NotificationUser(
            id = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.gid, event.executor.id)
        )
        val memUser = event.mem
        // The event names one removed member, so it is wrapped in a one-item list.
        val removedMemberUsers = fetchNotificationUsers(event.gid, listOf(memUser))
        val notify = RemoveManagerMeta(
            event.gid,
            executorMeta,
            removedMemberUsers
        ).toContainer()
        saveMetaNotifyUiIgnorePostEvent(
            event.gid,
            event.executor.id,
            message.mid.toByteArray(),
            notify,
            mode,
            iProxy
        )

        // Everything below applies only when the current user is the member who lost admin rights.
        if (!isCurrentUser(event.mem.id)) return
        GroupListCache.resetTime()

        // Null when the group isn't cached, which gives an empty group name.
        val g = GroupCache.getGroupInfo(event.gid)
        // 自己被取消管理了
        val meta = GMRemoveAdminMeta(
            manager = GmUser(
                event.executor.id,
                getAdminLevelForRole(event.executor.roleValue),
                event.executor.name,
                getAliasFromCache(
                    event.gid,
                    event.executor.id
                )
            ),
            admin = GmUser(
                event.mem.id,
                GmUserLevel.NORMAL.level,
                event.mem.name,
                getAliasFromCache(
                    event.gid,
                    event.mem.id
                )
            ),
            group = GmGroup(
                event.gid,
                g?.groupName.orEmpty(),
            )
        )
        GroupHelpUtils.saveGroupHelperData(
            message.mid.toByteArray(),
            event.gid,
            event.mem.id,
            status = meta.status,
            meta = meta.convertMeta()
        )
        forwardGroupSettingQuery(mode, iProxy)
        // Dao may be null; then only the in-memory member gets the flag.
        Dao.groupMemberInfoDao?.updateAdmin(event.gid, event.mem.id, 1)
        GroupMemberCache.getMemberFromMemory(event.gid, event.mem.id)
            ?.setAdminFlag(1)
        // Runs after both the database and memory flags are set, so listeners read the new value;
        // Dispatchers.Main keeps them on the main thread.
        withContext(Dispatchers.Main) {
            // Let the UI know this member is no longer an admin
            GroupMemberCache.notifyAdminChanged(event.gid, event.mem.id)
        }
    }
}
