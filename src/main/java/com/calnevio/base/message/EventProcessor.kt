package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.GroupDisableMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 事件处理器
 *
 * 解析IM消息中的各类事件并分发处理
 */
class EventProcessor {

    companion object {
        const val MODE_NOTIFY = 0xFFF1    // 65521
        /** 该模式下不处理好友申请事件 */
        const val MODE_SILENT = 0xFFF2    // 65522

    }

    // region 工具方法
    /**
     * 根据角色值获取对应的管理层级
     * @param role 角色值
     * @return 对应的管理层级
     */
    private fun getAdminLevelForRole(role: Int): Int = when (role) {
        // Any role other than 12 or 8, including unknown values, maps to NORMAL.
        12 -> GmUserLevel.ROOT.level
        8 -> GmUserLevel.ADMIN.level
        else -> GmUserLevel.NORMAL.level
    }

    /**
     * 转换通知用户ID名称对列表
     * @param gid 群组ID
     * @param idNames ID名称对列表
     * @param ignore 需要排除的UID（-1表示不排除）
     * @return 通知用户列表
     */
    private suspend fun convertNotificationUserList(
        gid: Long,
        idNames: List<PbTypes.IdName>?,
        ignore: Long = -1
    ): List<NotificationUser> {
        // Null or empty input yields an empty list. An entry whose id equals ignore is dropped,
        // and -1 turns the exclusion off.
        return idNames?.takeIf { it.isNotEmpty() }?.mapNotNull { idName ->
            if (ignore == -1L || idName.id != ignore) {
                val member = GroupMemberCache.getMemberFromMemoryOrDisk(gid, idName.id)
                val memberAlias = member?.showName

                val uc = UserCache.getUser(idName.id)
                val cacheAlias = uc?.showName ?: ""
                // Alias priority: a non-blank group member name, then a non-blank cached user
                // name, then the user's nickname, else an empty string.
                val alias = if(memberAlias.isNullOrBlank()) {
                    when {
                        !cacheAlias.isNullOrBlank() -> cacheAlias
                        uc != null -> uc.nickname ?: ""
                        else -> ""
                    }
                } else memberAlias
                NotificationUser(
                    id = idName.id,
                    name = idName.name,
                    alias = alias ?: ""
                )
            } else null
        } ?: emptyList()
    }

    /**
     * 从缓存获取用户别名
     * @param gid 群组ID
     * @param uid 用户ID
     * @return 用户别名（如果不存在则返回空字符串）
     */
    private suspend fun getAliasFromCache(gid: Long, uid: Long): String {
        val cached = GroupMemberCache.getMemberFromMemoryOrDisk(gid, uid)
        val memberAlias = cached?.showName
        // Only a null member name falls through to the user cache, so a blank member name is
        // returned as is.
        if(memberAlias != null) return memberAlias
        val user = UserCache.getCached(uid)
        return user?.alias ?: ""
    }

    /**
     * 判断是否为当前用户
     * @param uid 用户ID
     * @return 是否为当前用户
     */
    private fun isCurrentUser(uid: Long): Boolean {
        return ConversationHelper.selfUid == uid
    }
    // endregion

    /**
     * 判断是否应该刷新列表项
     * @param mode 模式
     * @param iProxy 会话代理实例
     * @return 是否应该刷新列表项
     */
    private fun shouldRefreshListItem(mode: Int, iProxy: IConversationProxy<ConversationUiListener>?): Boolean {
        // True only in MODE_NOTIFY with a proxy that exists and is disconnected. MODE_SILENT or a
        // null proxy never refreshes here.
        val result = (MODE_NOTIFY == mode && iProxy != null  && !iProxy.isConnected)

        return result
    }

    /**
     * 通知列表刷新指定项（notice为true，或MODE_NOTIFY且iProxy未连接时执行）
     * @param mode 模式
     * @param iProxy 会话代理实例，可选
     * @param notice 是否强制刷新
     */
    private suspend fun notifyListRefreshItem(mode: Int, iProxy: IConversationProxy<ConversationUiListener>?, notice: Boolean = false) {
        // notice forces the refresh regardless of mode or connection state.
        if (notice || shouldRefreshListItem(mode, iProxy)) {
            // refreshListItem always runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                refreshListItem(iProxy)
            }
        }
    }

    private fun handleFriendAddQuery(content: ByteArray, mode: Int, mid: ByteArray) {
        // Unlike friend apply, this runs in every mode, including MODE_SILENT.
        val msg = PbFriend.FriendAddQueryEvent.parseFrom(content) ?: return
        FriendMessageParse.receivedMessageFriendReply(msg, mid)
    }

    private suspend fun processAdminDisableGroup(
        message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>
    ) {
        val parsed = PbUser.IiAdminGroupDisableEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()
        Dao.groupDao?.apply {
            val gt = getGroupById(parsed.gid)
            // If the group is not stored locally, the database and cache stay unchanged, but the
            // disable notice below is still saved.
            gt?.apply {
                disable = parsed.disable
                Dao.groupDao?.updateSuspend(this)
                GroupCache.updateGroupInfo(parsed.gid, this)
            }
        }
        val misc = GroupDisableMeta(
            msg = parsed.msg, disable = parsed.disable
        )
        saveMetaNotifyUiIgnorePostEvent(parsed.gid, 0, message.mid.toByteArray(), misc.toContainer(), mode, iProxy)
    }

    // region 业务处理方法
    /**
     * 处理好友申请方案查询（MODE_SILENT模式下忽略）
     */
    private fun handleFriendApplyQuery(content: ByteArray, mode: Int) {
        // Returns before parsing, so friend apply events are dropped entirely in silent mode.
        if (MODE_SILENT == mode) return
        // 解析事件
        val event = PbFriend.FriendApplyQueryEvent.parseFrom(content) ?: return
        // 分发好友申请事件
        FriendMessageParse.receivedMessageFriendApply(event)
    }
    // endregion

}
