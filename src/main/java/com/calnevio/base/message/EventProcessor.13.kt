package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMTransferMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.GroupRootTransferMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.GroupHelpUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EventProcessor {
    companion object {

        const val TAG = "EventProcessor"

        private val processor by lazy {
            EventProcessor()
        }

        suspend fun processMessageContent(message: PbMsg.MsgMessageContent, iProxy: IConversationProxy<ConversationUiListener>) {
            message.takeIfEffective { ct ->
                val mode = processor.processMessage(ct)
                processor.handleMessageContentBody(ct, ct.body.toByteArray(), mode, iProxy)
            }
        }

        suspend fun processMessageContent4Invite(message: PbMsg.MsgMessageContent, iProxy: IConversationProxy<ConversationUiListener>) {
            message.takeIfEffective { ct ->
                val mode = MsgContentExceptionSpecial.exceptionMode(ct)
                processor.handleMessageContentBody(ct, ct.body.toByteArray(), mode, iProxy)
            }
        }
    }

    private suspend fun processGroupRootTransferEvent(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>, isLargeGroup: Boolean) {
        val event = PbGroup.GroupRootTransferQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }

        /*
         * 标记当前获取到了群列表,标记已经获取是为了从本地获取不会再次请求服务器
         */
        GroupListCache.resetTime()

        val executor = event.executor
        // The owner column is rewritten for every non-large group, but for a large group only when
        // mode is 65521.
        if (mode == 65521 || !isLargeGroup) {
            Dao.groupDao?.updateOwner(event.gid, event.mem.id)
        }

        /*
         * 保存消息到本地
         */
        val container = GroupRootTransferMeta(
            gid = event.gid,
            targetUser = NotificationUser(event.mem.id, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        ).toContainer()
        // Saving happens before the current-user check, so every member keeps the transfer record
        // and not only the new owner.
        saveMetaNotifyUiIgnorePostEvent(event.gid, executor.id, message.mid.toByteArray(), container, mode, iProxy)

        /*
         * 改变了群主就更新群主,就算更新的当前用户不是群主也压制通知,
         * 普通用户只需要更新最近一条和群列表
         */
        if (!isCurrentUser(event.mem.id)) {
            // Members other than the new owner stop here, after the record is saved.
            return
        }

        /*
         * 发送Meta消息给插件
         */
        val groupName = GroupCache.getGroupTable(event.gid)?.groupName ?: ""
        val group = GmGroup(event.gid, groupName)
        val operator = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(event.gid, executor.id))
        val target = GmUser(event.mem.id, GmUserLevel.NORMAL.level, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        val meta = GMTransferMeta(operator, target, group)
        GroupHelpUtils.sendGroupTransferMeta(message.mid.toByteArray(), event.gid, event.mem.id, meta.status, meta.convertMeta())

        /*
         * 标记最近一条消息已读
         */
        notifyListRefreshItem(mode, iProxy)

        /*
         * 压制通知,更新本地群主数据库增加权限
         */
        if (mode != 65521) {
            // Member flags and the UI refresh below run only in mode 65521.
            return
        }
        /*
         * 更新群成员群主标识
         */
        GroupMemberCache.apply {
            // The new owner gets 15 and the executor 1, in both the cache and any in-memory member
            // object, so the two views agree.
            updateMemberAdmin(event.gid, event.mem.id, 15)
            updateMemberAdmin(event.gid, event.executor.id, 1)
            getMemberFromMemory(event.gid, event.mem.id)?.setAdminFlag(15)
            getMemberFromMemory(event.gid, event.executor.id)?.setAdminFlag(1)
        }

        // The UI update must run on the main dispatcher.
        withContext(Dispatchers.Main) {
            updateRootTransferUi(event)

        }
    }
}
