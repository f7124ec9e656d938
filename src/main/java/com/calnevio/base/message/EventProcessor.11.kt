package com.calnevio.base.message

import com.calnevio.base.bean.serialize.ChangedMemberAliasMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

internal class EventProcessor {
    // Applies a member's new group alias locally and posts the matching notification.
    private suspend fun processGroupModifyMemberNameEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupModifyMemberNameQueryEvent.parseFrom(content) ?: return
        // Only a member row already stored locally is updated; a missing row or a null DAO skips
        // the alias change without inserting anything.
        Dao.instance.groupMemberInfoDao?.getMember(event.gid, event.mem.id)?.also {
            it.showName = event.name
            Dao.instance.groupMemberInfoDao?.updateSuspend(it)
        }
        // The group's own nickname field changes only when the renamed member is the signed-in
        // user.
        if (isCurrentUser(event.mem.id)) {
            Dao.instance.groupDao?.getGroupById(event.gid)?.also {
                it.myNickname = event.name
                Dao.instance.groupDao?.updateSuspend(it)
            }
        }
        val operator = NotificationUser(event.executor.id, event.executor.name, getAliasFromCache(event.gid, event.executor.id))
        val m = NotificationUser(event.mem.id, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        // The role passed along is the executor's, not the renamed member's.
        val container = ChangedMemberAliasMeta(event.gid, operator, mapGroupRole(event.executor.roleValue), m, event.name).toContainer()
        saveMetaNotifyUiIgnorePostEvent(event.gid, event.executor.id, message.mid.toByteArray(), container, mode, iProxy)
    }

}
