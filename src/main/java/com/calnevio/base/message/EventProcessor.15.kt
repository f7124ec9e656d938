package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GroupUserSilentMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor {
    companion object

    private suspend fun processGroupUserSilentEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        @Mode.Process mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAdminSilentUserQueryEvent.parseFrom(content)
            ?: return

        // For large groups, local member data is only updated when mode is 65521
        if (mode == 65521 || !isLargeGroup) {
            // A flags value of 1 means the event lists several users in memsList. Any other value
            // means a single user in mem.
            if (event.flags == 1) {
                event.memsList.forEach { user ->
                    // Update Database
                    Dao.groupMemberInfoDao?.updateBanEnd(event.gid, user.id, event.silent)
                    // Update GroupMemberCache
                    val groupMemberCache = GroupMemberCache.getMemberFromMemory(event.gid, user.id)
                    // Only members already in memory are patched. A missing entry is skipped,
                    // while the database row is still updated.
                    groupMemberCache?.silentEndTime = event.silent
                }
            } else {
                // Update Database
                Dao.groupMemberInfoDao?.updateBanEnd(event.gid, event.mem.id, event.silent)
                // Update GroupMemberCache
                val groupMemberCache = GroupMemberCache.getMemberFromMemory(event.gid, event.mem.id)
                groupMemberCache?.silentEndTime = event.silent
            }
        }
        // Prepare meta info
        val users =
            if (event.flags != 1) listOf(
                NotificationUser(
                    event.mem.id,
                    event.mem.name,
                    getAliasFromCache(event.gid, event.mem.id)
                )
            ) else event.memsList.map {
                NotificationUser(
                    it.id,
                    it.name,
                    getAliasFromCache(event.gid, it.id)
                )
            }
        // A silent value of 0 lifts the silence, so the expiration stays 0. Otherwise it is the
        // remaining span from the time carried in the message id, e.g. silent 1000 and message
        // time 400 give 600.
        val expiration = if (event.silent == 0L) 0L else event.silent - Mid.fromBytes(message.mid.toByteArray()).timeValue

        val executor = NotificationUser(
            event.executor.id,
            event.executor.name,
            getAliasFromCache(event.gid, event.executor.id),
        )

        val meta = GroupUserSilentMeta(
            event.gid,
            executor,
            isAdminRole(event.executor.roleValue),
            users,
            expiration,
            event.executor.role,
        ).toContainer()

        // The notification is saved before the self and UI checks, so it is recorded even when no
        // refresh follows.
        saveMetaNotifyUiIgnorePostEvent(
            event.gid,
            event.executor.id,
            message.mid.toByteArray(),
            meta,
            mode,
            iProxy
        )

        // Only refresh the UI when the current user is affected
        if (event.flags == 1) {
            if (!event.memsList.any { ConversationHelper.isSelf(it.id) }) return
        } else if (!isCurrentUser(event.mem.id)) return
        if (!shouldRefreshListItem(mode, iProxy)) return
        // The UI refresh has to run on the main thread.
        withContext(Dispatchers.Main) { refreshGroupUserSilentUi(iProxy, event) }
    }

}
