package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMRemoveMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RemoveMemberMeta
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

class EventProcessor private constructor() {
    // Handles the notice that a member has left or been removed from a group.
    private suspend fun processGroupMemberLeaveEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        conversationProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean,
    ) {

        val evt = PbGroup.GroupMemberLeaveQueryEvent.parseFrom(content) ?: return

        LogUtils.l("踢出群聊")
        // 1. 判断退出的是否是当前用户
        if (isCurrentUser(evt.executor.id) && evt.memsList.size == 1 && isCurrentUser(evt.memsList[0].id)
        ) {
            Dao.instance.circleDao?.deleteGroupCircleInfo(evt.group.gid)
            // A self-leave where the current user is the only member listed stops here, so the
            // group row, member rows and notice are never written for it.
            return
        }

        // 2. 更新群组信息
        updateOrInsertGroupDatabase(evt.group)

        // 3. 删除群成员
        val isSelfLeave = evt.memsList.any { isCurrentUser(it.id) }
        evt.memsList.forEach { mem ->
            Dao.instance.groupMemberInfoDao?.deleteMember(evt.group.gid, mem.id)
        }
        // 4. 构建并插入通知
        val gid = evt.group.gid
        val removeUid = evt.executor.id
        val operator = NotificationUser(removeUid, evt.executor.name, getAliasFromCache(gid, evt.executor.id))
        val users = mutableListOf<NotificationUser>()
        if (isSelfLeave) {
            // If the current user is among those removed, the notice names only the current user,
            // with an empty name and alias, and omits the other removed members.
            users.add(NotificationUser(ConversationHelper.getSelfUid(), "", ""))
        } else {
            val otherUsers = fetchNotificationUsers(gid, evt.memsList)
            users.addAll(otherUsers)
        }

        val metaData = RemoveMemberMeta(gid, operator, isAdminRole(evt.executor.roleValue), users).toContainer()
        // 保存消息并通知 UI
        saveMetaNotifyUiIgnorePostEvent(gid, removeUid, message.mid.toByteArray(), metaData, mode, conversationProxy)

        // 5. 清理历史记录
        if (shouldRefreshListItem(mode, conversationProxy) && isSelfLeave) {
            // History is cleared only when the current user was removed and the list item should
            // refresh.
            conversationProxy?.getGroupEventListeners(evt.group.gid)?.forEach { it.onHistoryCleared() }
        }

        if (!isSelfLeave) {
            return
        }
        // Reached only when the current user was removed. If the current user also acted, this was
        // a self-leave alongside other members, so no removed status is applied.
        if (isCurrentUser(evt.executor.id)) {
            // 当前用户自己退出
            return
        }
        // 当前用户被踢了
        val beKicker = GMRemoveMeta(
            GmUser(evt.executor.id, getAdminLevelForRole(evt.executor.roleValue), operator.name,
                getAliasFromCache(evt.group.gid, evt.executor.id)
            ),
            GmGroup(evt.group.gid, evt.group.name),
            GmStatus.NORMAL.value
        )
        GroupHelpUtils.applyGroupRemoveStatus(message.mid.toByteArray(), evt.group.gid, evt.executor.id,
            beKicker.status, beKicker.convertMeta()
        )

        refreshGroupState(65521, conversationProxy)
    }

}
