package com.calnevio.base.message

import com.calnevio.base.bean.serialize.CreateGroupMeta
import com.calnevio.base.bean.serialize.GroupDismissedMeta
import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消息推送的业务处理器。
 * 负责解析 Protobuf 事件，例如群创建、群解散及群设置变更等，并将数据持久化至数据库。
 */
class EventProcessor {

    /**
     * 处理管理员开关群 iFlags 设置的事件，并更新群信息。
     */
    private suspend fun processGroupAdminSetIFlagsOnOff(
        msg: PbMsg.MsgMessageContent, event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent, enable: Boolean, setAt: Int,
        ui: IConversationProxy<ConversationUiListener>?
    ) {
        val uid = event.executor.id
        val uName = event.executor.name
        val gid = event.gid
        val alias = getAlias(gid, event.executor.id)
        val user = NotificationUser(uid, uName, alias)
        val isAdmin = isAdmin(event.executor.roleValue)
        val setIFlagsOnOffMeta =
            GroupSettingMeta(6, enable, user, isAdmin)
        val notificationContainer = setIFlagsOnOffMeta.toContainer()
        //存储此次广播
        val mid = msg.mid.toByteArray()
        saveMetaNotifyUiIgnorePostEvent(gid, event.executor.id, mid, notificationContainer, setAt, ui)
        // Only a setAt equal to PRIME_MODULUS goes on to refresh the stored group. Any other value
        // stops here, after the notification has already been saved.
        if (PRIME_MODULUS != setAt) {
            return
        }
        //刷新群信息
        val groupTable = Dao.groupInfoDao()?.getGroupByID(gid)
        if (groupTable != null) {
            // Bit 0 of seti is set or cleared to match enable. All other bits of seti are kept as
            // they are.
            val seti1 = GroupDbHelper.toggleGroupFlag(0, enable, groupTable.seti)
            groupTable.seti = seti1
            GroupCache.updateGroup(gid, groupTable)
        } else {
            // When the group has no local row there is nothing to toggle, so the group is
            // requested instead.
            ContactQuerier.requestGroup(gid)
        }
    }

    private suspend fun ignoreGroupAdminSetIFlagsOnOff(
        msg: PbMsg.MsgMessageContent,
        event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent,
        enable: Boolean,
        setAt: Int,
        ui: IConversationProxy<ConversationUiListener>?
    ) {
        // 忽略此事件
    }

    /**
     * 处理新群组创建的事件通知。
     * 包含创建成员列表解析、群基本资料入库，以及增加会话列表(Conversation)未读/初始记录。
     */
    private suspend fun processGroupCreatedEvent(
        msg: PbMsg.MsgMessageContent, content: ByteArray, setAt: Int,
        ui: IConversationProxy<ConversationUiListener>?, isNew: Boolean
    ) {
        val event = PbGroup.GroupCreateQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }
        LogUtil.logDebug("==>  创建群聊。event:$event")
        //操作者是自己时不处理
        if (isCurrent(event.executor.id)) {
            return
        }
        //存储群信息
        updateOrInsertGroup(event.group)

        //////////////////////////////处理通知栏信息////////////////////////////////////////////////
        val alias = getAlias(event.group.gid, event.executor.id)
        val master = NotificationUser(event.executor.id, event.executor.name, alias)
        val membersList = event.memsList
        val members = fetchNotificationUsers(event.group.gid, membersList)
        //notify meta
        val createMeta = CreateGroupMeta(event.group.gid, master, members)
        val mid = msg.mid.toByteArray()
        val table = ConversationHelper.buildGroupNotificationRecord(
            event.group.gid, event.executor.id, mid, Mid.fromBytes(msg.mid.toByteArray()).value,
            createMeta.toContainer()
        )
        Dao.conversationGroupDao()?.insertOrIgnore(table)

        //////////////////////////////更新消息列表////////////////////////////////////////////////
        val qid = Qid.keyOf(3, event.group.gid)
        // The unread count is raised before the insert, under the same qid. Key type 3 matches the
        // idType of the row built below.
        Dao.conversationListDao()?.growUnreadNumber(qid)
        val conversation = ConversationListTable(
            event.group.gid,
            qid,
            idType = 3,
            ver = Mid.fromBytes(msg.mid.toByteArray()).value,
            enable = true
        )
        Dao.conversationListDao()?.insert(conversation)

        // Only the debug log depends on setAt. notyGroupSettingQuery runs for every setAt.
        if (PRIME_MODULUS == setAt) {
            withContext(Dispatchers.Main) {
                LogUtil.logDebug("==>  群聊已创建:${event.group.gid}")
            }
        }
        notyGroupSettingQuery(setAt, ui)
    }

    /**
     * 处理群解散事件，删除群圈子信息，重置群列表缓存并保存解散通知。
     */
    private suspend fun processGroupDestroy(
        msg: PbMsg.MsgMessageContent,
        content: ByteArray, setAt: Int, ui: IConversationProxy<ConversationUiListener>?
    ) {
        val event = PbGroup.GroupDismissQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }
        LogUtils.l("群解散")
        Dao.groupCircleInfoDao()?.deleteGroupCircleInfo(event.gid)
        GroupListCache.resetTime()
        val groupDismissedMeta = GroupDismissedMeta()
        val mid = msg.mid.toByteArray()
        val notificationContainer = groupDismissedMeta.toContainer()
        // The dismiss notification is saved with executor 0L because no executor is read from this
        // event.
        saveMetaNotifyUiIgnorePostEvent(event.gid, 0L, mid, notificationContainer, setAt, ui)
    }

    companion object {
        const val PRIME_MODULUS = 65521
        const val FLAG_MASK = 0xFFF2
    }
}
