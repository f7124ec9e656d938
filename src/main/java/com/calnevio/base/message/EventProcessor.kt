/*
 * Turns incoming IM event messages into local state changes and stored notices. processMessage
 * reads the event code at the start of message.mm and hands the content bytes to the matching
 * handler. Each handler parses its protobuf event, updates stored group, member or user rows and
 * their memory caches, and builds a notification meta. Most group events store that meta through
 * saveMetaNotifyUiIgnorePostEvent, and some also write a group-helper record through
 * GroupHelpUtils, mostly when the event concerns the current user. The mode argument gates the
 * side effects: MODE_NOTIFY with a proxy that is not running allows unread counts, list refreshes
 * and listener calls, and those UI steps are switched to Dispatchers.Main. MODE_SILENT stores data
 * quietly and skips helper records that already exist.
 */
package com.calnevio.base.message

import com.blankj.utilcode.util.LogUtils
import com.calnevio.base.R
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.AddManagerMeta
import com.calnevio.base.bean.serialize.AddMemberMeta
import com.calnevio.base.bean.serialize.ChangedGroupInfoMeta
import com.calnevio.base.bean.serialize.ChangedMemberAliasMeta
import com.calnevio.base.bean.serialize.CreateGroupMeta
import com.calnevio.base.bean.serialize.GMAddAdminMeta
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteApplyReviewMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GMRemoveAdminMeta
import com.calnevio.base.bean.serialize.GMRemoveMeta
import com.calnevio.base.bean.serialize.GMTransferMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyReviewMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.GMIValue
import com.calnevio.base.bean.serialize.GSTValue
import com.calnevio.base.bean.serialize.GroupCapUpdateMeta
import com.calnevio.base.bean.serialize.GroupDisableMeta
import com.calnevio.base.bean.serialize.GroupDismissedMeta
import com.calnevio.base.bean.serialize.GroupRootTransferMeta
import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.GroupUserSilentMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationConvert
import com.calnevio.base.bean.serialize.NotificationLocation
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RemoveManagerMeta
import com.calnevio.base.bean.serialize.RemoveMemberMeta
import com.calnevio.base.bean.serialize.ScoreGiveMeta
import com.calnevio.base.bean.serialize.ScorePacketMeta
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.notification.INotification
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.GroupSilentHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroup.GroupAdminSetIFlagsOnOffQueryEvent
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbMsg.MsgMessageContent
import com.dorlarix.im.PbScorePacket
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 事件处理器
 *
 * 解析IM消息中的各类事件并分发处理
 */
class EventProcessor {

    companion object {
        /**
         * MODE_NOTIFY is the only mode for which shouldRefreshListItem can return true, so every
         * unread-count rise and UI callback below depends on it. Several handlers compare against
         * the literals 65521 and 65522, which are the same values as MODE_NOTIFY and MODE_SILENT.
         */
        const val MODE_NOTIFY = 0xFFF1    // 65521
        /** 该模式下不处理好友申请事件 */
        const val MODE_SILENT = 0xFFF2    // 65522
        const val TAG = "EventProcessor"

        /**
         * 群投票事件: the stored rows of the vote take the event's vote (a finished vote leaves
         * GroupVoteManager), so a chat opened later shows it; then it is handed to the listeners
         * of the group the mid names, on the main thread.
         */
        fun handleGroupVote(content: ByteArray, mid: com.dorlarix.basic.utils.Mid) {
            val event = PbRepost.GroupVoteQueryEvent.parseFrom(content) ?: return
            if (event.et == PbRepost.GroupVoteEventType.GVET_Finished) GroupVoteManager.instance.removeVote(event.vote.vid)
            Dao.getConversationGroupDao()?.run {
                // Int.MAX_VALUE as the limit takes every stored row for this vote id in group
                // mid.tid. Each row stays where it is, and only its msgContent is replaced by the
                // serialized vote from the event.
                updateAll(queryVotesIO(mid.tid, event.vote.vid.toByteArray(), Int.MAX_VALUE).onEach { it.msgContent = event.vote.toByteArray() })
            }
            // Listeners are looked up by mid.tid, so only listeners of the group that carried the
            // vote receive onGroupVoteQuery.
            ThreadUtils.runOnUiThread {
                ConversationMessageProcessor.getInstance().getGroupListeners(mid.tid)?.forEach { it.onGroupVoteQuery(event) }
            }
        }
    }

    // region 工具方法
    /**
     * 根据角色值获取对应的管理层级
     * @param role 角色值
     * @return 对应的管理层级
     */
    private fun getAdminLevelForRole(role: Int): Int = when (role) {
        // Only roles 12 and 8 rise above NORMAL; any other role, for example the 4 used for
        // invitees in processGroupJoinApplyEvent, gives NORMAL. mapGroupRole numbers the same two
        // roles differently (12 to 1, 8 to 2, else 3), so a new role must be added to both.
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
        // A null or empty list gives an empty result. With ignore left at -1 no member is dropped;
        // otherwise the entry whose id equals ignore maps to null and mapNotNull removes it. The
        // name always comes from the event, while the alias is looked up per member, with a cache
        // load per id.
        return idNames?.takeIf { it.isNotEmpty() }?.mapNotNull { idName ->
            if (ignore == -1L || idName.id != ignore) {
                val member = GroupMemberCache.getBundle(gid, idName.id)
                val memberAlias = member?.showName

                val uc = UserCache.getOrLoad(idName.id)
                val cacheAlias = uc?.showName ?: ""
                // Alias order: a non-blank group showName wins, then a non-blank cached showName,
                // then the cached nickname, then an empty string. Example: group showName "" and
                // cached showName "Ann" give alias "Ann"; when no user is cached at all the alias
                // is "".
                val alias = if(memberAlias.isNullOrBlank()) {
                    when {
                        !cacheAlias.isNullOrBlank() -> cacheAlias
                        uc != null -> uc.nickname ?: ""
                        else -> ""
                    }
                } else memberAlias
                NotificationUser(
                    uid = idName.id,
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
        val cached = GroupMemberCache.getBundle(gid, uid)
        val memberAlias = cached?.showName
        // Unlike convertNotificationUserList, any non-null group showName is returned here, even a
        // blank one. The user fallback reads memory only and never loads, so an uncached user
        // yields an empty string.
        if(memberAlias != null) return memberAlias
        val user = UserCache.getFromMemory(uid)
        return user?.alias ?: ""
    }

    /**
     * 判断是否为当前用户
     * @param uid 用户ID
     * @return 是否为当前用户
     */
    private fun isCurrentUser(uid: Long): Boolean {
        return ConversationHelper.getSelfUid() == uid
    }
    // endregion

    /**
     * 判断是否应该刷新列表项
     * @param mode 模式
     * @param iProxy 会话代理实例
     * @return 是否应该刷新列表项
     */
    private fun shouldRefreshListItem(mode: Int, iProxy: IConversationProxy<ConversationUiListener>?): Boolean {
        // True only in MODE_NOTIFY with a proxy that exists and is not running. MODE_SILENT or a
        // null proxy never refreshes here.
        val result = (MODE_NOTIFY == mode && iProxy != null  && !iProxy.isRunning())

        return result
    }

    /**
     * 通知列表刷新指定项（notice为true，或MODE_NOTIFY且iProxy未运行时执行）
     * @param mode 模式
     * @param iProxy 会话代理实例，可选
     * @param notice 是否强制刷新
     */
    private suspend fun notifyListRefreshItem(mode: Int, iProxy: IConversationProxy<ConversationUiListener>?, notice: Boolean = false) {
        // Passing notice = true refreshes even when shouldRefreshListItem is false, for example in
        // MODE_SILENT.
        if (notice || shouldRefreshListItem(mode, iProxy)) {
            withContext(Dispatchers.Main) {
                iProxy.notifyListRefreshItem()
            }
        }
    }

    private fun handleFriendAddQuery(content: ByteArray, mode: Int, mid: ByteArray) {
        // No mode check is done here, so friend-add replies are forwarded in MODE_SILENT too,
        // unlike friend apply events.
        val msg = PbFriend.FriendAddQueryEvent.parseFrom(content) ?: return
        FriendMessageParse.receivedMessageFriendReply(msg, mid)
    }

    private suspend fun processAdminDisableGroup(
        message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>?
    ) {
        // The disable value is written to the stored group and the memory cache only when a stored
        // row exists. The notice is saved either way, with executor id 0 because the event carries
        // no executor.
        val parsed = PbUser.IiAdminGroupDisableEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()
        Dao.groupDao?.apply {
            val gt = getGroupById(parsed.gid)
            gt?.apply {
                disable = parsed.disable
                Dao.groupDao?.updateSuspend(this)
                GroupCache.putInMemory(parsed.gid, this)
            }
        }
        val misc = GroupDisableMeta(
            msg = parsed.msg, time = parsed.disable
        )
        saveMetaNotifyUiIgnorePostEvent(parsed.gid, 0, message.mid.toByteArray(), misc.toContainer(), mode, iProxy)
    }

    // region 业务处理方法
    /**
     * 处理好友申请方案查询（MODE_SILENT模式下忽略）
     */
    private fun handleFriendApplyQuery(content: ByteArray, mode: Int) {
        if (MODE_SILENT == mode) return
        // 解析事件
        val event = PbFriend.FriendApplyQueryEvent.parseFrom(content) ?: return
        // 分发好友申请事件
        FriendMessageParse.receivedMessageFriendApply(event)
    }
    // endregion
    private suspend fun processFriendInfoChanged(content: ByteArray, mode: Int) {
        val friendInfoSetQueryEvent = PbFriend.FriendInfoSetQueryEvent.parseFrom(content) ?: return
        val onUserChanged = Dao.userDao()?.getByUidSuspend(friendInfoSetQueryEvent.uid) ?: return
        // Only the first entry of either list is used, and a non-empty abs list takes precedence:
        // abi is not looked at then, and no observer is notified on that path.
        if (friendInfoSetQueryEvent.absCount > 0) {
            onUserChanged.bas = friendInfoSetQueryEvent.getAbs(0).password
        } else if (friendInfoSetQueryEvent.abiCount > 0) {
            // An abi value of 1 also removes the user's conversation from the full-text index
            // before observers are told; any other value only notifies.
            val abi = friendInfoSetQueryEvent.getAbi(0).toInt()
            onUserChanged.bai = friendInfoSetQueryEvent.getAbi(0).toInt()
            when (abi) {
                1 -> {
                    FtsHelper.deleteConversation(Qid.ofId(friendInfoSetQueryEvent.uid))
                    withContext(Dispatchers.Main) {
                        onUserChanged.notifyUserObservers()
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        onUserChanged.notifyUserObservers()
                    }
                }
            }
        }
        // The cache is saved once the stored user is found, even when both lists are empty and
        // nothing changed.
        UserCache.saveUser(onUserChanged.uid, onUserChanged)
        // When mode equals MODE_SILENT, the cache is still updated and onUserChanged may already
        // have fired; only onFriendInfoChanged is skipped.
        if (mode == MODE_SILENT) return
        withContext(Dispatchers.Main) {
            notifyFriendRecordsAndUser(friendInfoSetQueryEvent, onUserChanged)
        }
    }

    /**
     * 管理员添加
     */
    private suspend fun processGroupAddAdminEvent(
        msgContent: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        chatSender: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // The notice about the new admin is saved for every member. Everything after the
        // isCurrentUser check runs only on the promoted user's own device.
        val event = PbGroup.GroupAddAdminQueryEvent.parseFrom(content) ?: return
        LogUtil.logInfo("==> 添加管理员。 event:$event")
        val gid = event.gid
        val executor = event.executor
        val operator = NotificationUser(uid = executor.id, name = executor.name, alias = getAliasFromCache(gid, executor.id))
        val notificationUserList = convertNotificationUserList(gid, listOf(event.mem))
        val meta = AddManagerMeta(operator, notificationUserList, false, executor.admin.toInt()).toContainer()
        saveMetaNotifyUiIgnorePostEvent(gid, executor.id, msgContent.mid.toByteArray(), meta, mode, chatSender)

        if (!isCurrentUser(event.mem.id)) {
            return
        }
        GroupListCache.resetTime()

        // Name and avatar come from the cached group, and become empty strings when the group is
        // neither in memory nor on disk.
        val groupS = GmGroup(event.gid, GroupCache.getFromMemoryOrDisk(gid)?.groupName ?: "", GroupCache.getFromMemoryOrDisk(gid)?.groupAvatar ?: "")
        val op = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(gid, executor.id))
        val memS = GmUser(event.mem.id, GmUserLevel.NORMAL.level, event.mem.name, getAliasFromCache(gid, event.mem.id))

        val meta2 = GMAddAdminMeta(op, memS, groupS)

        GroupHelpUtils.saveGroupHelperData(
            mid = msgContent.mid.toByteArray(),
            gid = gid,
            executorId = event.mem.id,
            status = meta2.status,
            converter = meta2.convertMeta()
        )
        notifyListRefreshItem(mode, chatSender)
        // The same admin flag 9 goes to the stored member row and the in-memory entry so the two
        // agree. processGroupRemoveAdminEvent writes 1 the same way, and the UI callback after it
        // runs only when the stored state is already updated.
        Dao.groupMemberInfoDao()?.updateAdmin(gid, event.mem.id, 9)
        GroupMemberCache.getFromMemoryCache(event.gid, event.mem.id)?.adminFlag = 9
        withContext(Dispatchers.Main) {
            notifyGroupAdminAdded(event)
        }
    }

    private suspend fun processGroupAdminSetIFlagsOnOffEvent(
        msgContent: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        chatSender: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAdminSetIFlagsOnOffQueryEvent.parseFrom(content) ?: return
        // The first matching branch wins, ons before offs and silent before isolate before
        // join/leave. Example: ons = 6 (bits 2 and 4) handles only the silent change; ons = 0x20
        // with offs = 0 switches the join/leave notice on.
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
  private suspend fun processGroupAdminSetIFlagsOnOffIsolate(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>?,
  ) {
    // Shared pattern of the three flag handlers: build the notice, save it, then in MODE_NOTIFY
    // flip one bit of the stored seti. The bits are isolate at index 2, silent at 3 and join/leave
    // at 5; the event bits are 4, 2 and 0x20.
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: String =
      getRoleName(event.executor.roleValue)
    // The first argument is the notification's setting code. It is a separate number from the flag
    // index passed to updatePermissionBits below (MEMBER_ISOLATE here, 2 there), so keep each pair
    // in step by hand.
    val meta = GroupSettingMeta(GSTValue.MEMBER_ISOLATE, on, user, isAdmin)
    val container: NotificationContainer = meta.toContainer()
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    if (MODE_NOTIFY == mode) {
      // Store the new flag in the cached group, or query the group when it is not stored yet.
      val g = Dao.groupDao()?.getGroupById(gid = event.gid)
      if (g != null) {
        // The group is put into the memory cache only; no database update call follows here.
        g.seti = GroupDbHelper.updatePermissionBits(2, on, g.seti)
        GroupCache.putInMemory(event.gid, g)
      } else {
        ContactQuerier.enqueueGroup(event.gid)
      }
    }
    // Unlike the silent handler, listeners here receive onMuteChanged(on) directly through
    // proxyConv.getGroupListeners.
    if (shouldRefreshListItem(mode, proxyConv)) {
      proxyConv?.let {
        for (l in proxyConv.getGroupListeners(event.gid) ?: emptyList()) {
          l.onMuteChanged(on)
        }
      }
    }
  }

  private suspend fun processGroupAdminSetIFlagsOnOffNoJoinLeaveNotify(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>?,
  ) {
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: String =
      getRoleName(event.executor.roleValue)
    // JOIN_LEAVE_NOTICE pairs with flag index 5 below.
    val meta = GroupSettingMeta(GSTValue.JOIN_LEAVE_NOTICE, on, user, isAdmin)
    val container: NotificationContainer = meta.toContainer()
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    // Outside MODE_NOTIFY this handler only saves the notice; it has no UI callback in any mode.
    if (MODE_NOTIFY != mode) return
    // Store the new flag in the cached group, or query the group when it is not stored yet.
    val g = Dao.groupDao()?.getGroupById(gid = event.gid)
    if (g != null) {
      g.seti = GroupDbHelper.updatePermissionBits(5, on, g.seti)
      GroupCache.putInMemory(event.gid, g)
    } else {
      ContactQuerier.enqueueGroup(event.gid)
    }
  }

  private suspend fun processGroupAdminSetIFlagsOnOffSilent(
    message: MsgMessageContent,
    event: GroupAdminSetIFlagsOnOffQueryEvent,
    on: Boolean,
    mode: Int,
    proxyConv: IConversationProxy<ConversationUiListener>?,
  ) {
    val user =
      NotificationUser(
        event.executor.id,
        event.executor.name,
        getAliasFromCache(event.gid, event.executor.id)
      )
    val isAdmin: String =
      getRoleName(event.executor.roleValue)
    val meta = GroupSettingMeta(GSTValue.ALL_SILENT, on, user, isAdmin)
    val container: NotificationContainer = meta.toContainer()
    saveMetaNotifyUiIgnorePostEvent(
      event.gid,
      event.executor.id,
      message.mid.toByteArray(),
      container,
      mode,
      proxyConv
    )
    if (MODE_NOTIFY == mode) {
      // Store the new flag in the cached group, or query the group when it is not stored yet.
      val g = Dao.groupDao()?.getGroupById(gid = event.gid)
      if (g != null) {
        // Index 3 is the silent bit, while the notice uses GSTValue.ALL_SILENT, the same value
        // processGroupSilentEvent posts.
        g.seti = GroupDbHelper.updatePermissionBits(3, on, g.seti)
        GroupCache.putInMemory(event.gid, g)
      } else {
        ContactQuerier.enqueueGroup(event.gid)
      }
      // The primary callback runs only in MODE_NOTIFY, whether or not the proxy is running. The
      // secondary one below also requires shouldRefreshListItem.
      withContext(Dispatchers.Main) { proxyConv.notifyGroupIFlagsOnOffPrimary(event, on) }
    }
    // Listeners are refreshed for any mode that passes shouldRefreshListItem, not only
    // MODE_NOTIFY.
    if (!shouldRefreshListItem(mode, proxyConv)) return
    withContext(Dispatchers.Main) { proxyConv.notifyGroupIFlagsOnOffSecondary(event, on) }
  }
    /**
     * 处理管理员开关群 iFlags 设置的事件，并更新群信息。
     */
    private suspend fun processGroupAdminSetIFlagsOnOff(
        msg: PbMsg.MsgMessageContent, event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent, enable: Boolean, setAt: Int,
        ui: IConversationProxy<ConversationUiListener>?
    ) {
        // Posts a FINDABLE setting notice and sets seti index 0. Unlike the other flag handlers it
        // reads through groupInfoDao and stores with GroupCache.putGroup instead of putInMemory.
        val uid = event.executor.id
        val uName = event.executor.name
        val gid = event.gid
        val alias = getAliasFromCache(gid, event.executor.id)
        val user = NotificationUser(uid, uName, alias)
        val isAdmin = getRoleName(event.executor.roleValue)
        val setIFlagsOnOffMeta =
            GroupSettingMeta(GSTValue.FINDABLE, enable, user, isAdmin)
        val notificationContainer = setIFlagsOnOffMeta.toContainer()
        //存储此次广播
        val mid = msg.mid.toByteArray()
        saveMetaNotifyUiIgnorePostEvent(gid, event.executor.id, mid, notificationContainer, setAt, ui)
        // Only a setAt equal to MODE_NOTIFY goes on to refresh the stored group. Any other value
        // stops here, after the notification has already been saved.
        if (MODE_NOTIFY != setAt) {
            return
        }
        //刷新群信息
        val groupTable = Dao.groupInfoDao()?.getGroupByID(gid)
        if (groupTable != null) {
            val seti1 = GroupDbHelper.updatePermissionBits(0, enable, groupTable.seti)
            groupTable.seti = seti1
            GroupCache.putGroup(gid, groupTable)
        } else {
            ContactQuerier.enqueueGroup(gid)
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
        // Handles a group creation. It is skipped entirely, including the group insert, when the
        // current user created the group.
        val event = PbGroup.GroupCreateQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }
        LogUtil.logDebug("==>  创建群聊。event:$event")
        //操作者是自己时不处理
        if (isCurrentUser(event.executor.id)) {
            return
        }
        //存储群信息
        updateOrInsertGroupDatabase(event.group)

        //////////////////////////////处理通知栏信息////////////////////////////////////////////////
        val alias = getAliasFromCache(event.group.gid, event.executor.id)
        val master = NotificationUser(event.executor.id, event.executor.name, alias)
        val membersList = event.memsList
        val members = convertNotificationUserList(event.group.gid, membersList)
        //notify meta
        val createMeta = CreateGroupMeta(event.group.gid, master, members)
        val mid = msg.mid.toByteArray()
        // The notice row is inserted directly rather than through saveMetaNotifyUiIgnorePostEvent,
        // so none of that helper's unread or recall logic runs. The Chats row is created and its
        // unread count raised below instead.
        val table = ConversationHelper.buildGroupNotificationTable(
            event.group.gid, event.executor.id, mid, Mid.fromBytes(msg.mid.toByteArray()).time,
            createMeta.toContainer()
        )
        Dao.conversationGroupDao()?.insertOrIgnore(table)

        //////////////////////////////更新消息列表////////////////////////////////////////////////
        val qid = Qid.calcChecksum(3, event.group.gid)
        // The unread count is raised after the insert, under the same qid. Key type 3 matches the
        // idType of the row built below.
        val conversation = ConversationListTable(
            event.group.gid,
            qid,
            type = 3,
            lastTimestamp = Mid.fromBytes(msg.mid.toByteArray()).time
        )
        Dao.conversationListDao()?.insert(conversation)
        Dao.conversationListDao()?.growUnreadNumber(qid)

        // In MODE_NOTIFY this only logs on the main thread; nothing else depends on it.
        if (MODE_NOTIFY == setAt) {
            withContext(Dispatchers.Main) {
                LogUtil.logDebug("==>  群聊已创建:${event.group.gid}")
            }
        }
        // The refresh still depends on mode and proxy state, while the Chats-tab callback below is
        // posted in every mode.
        notifyListRefreshItem(setAt, ui)
        // The Chats tab takes the group's stored row.
        ThreadUtils.runOnUiThread { processGroupCreatedEvent(event) }
    }

    /**
     * 处理群解散事件，删除群圈子信息，重置群列表缓存并保存解散通知。
     */
    private suspend fun processGroupDestroy(
        msg: PbMsg.MsgMessageContent,
        content: ByteArray, setAt: Int, ui: IConversationProxy<ConversationUiListener>?
    ) {
        // Removes the group's circle info and saves a dismissal notice with executor id 0. Neither
        // the stored group row nor its members are deleted here.
        val event = PbGroup.GroupDismissQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }
        LogUtils.d("群解散")
        Dao.groupCircleInfoDao()?.deleteGroupCircleInfo(event.gid)
        GroupListCache.resetTime()
        val groupDismissedMeta = GroupDismissedMeta()
        val mid = msg.mid.toByteArray()
        val notificationContainer = groupDismissedMeta.toContainer()
        saveMetaNotifyUiIgnorePostEvent(event.gid, 0L, mid, notificationContainer, setAt, ui)
    }
    /**
     * 处理加群事件
     * 1.执行者自己申请加群
     * 2.邀请我进群
     * 3.执行者邀请其他成员进群
     */
    private suspend fun processGroupJoinApplyEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
    ) {
        // Writes one helper record per listed member, choosing among three cases. The content is
        // parsed without a null check.
        val event = PbGroup.GroupJoinApplyQueryEvent.parseFrom(content)
        //更新或插入本地群信息
        updateOrInsertGroupDatabase(event.group)
        val executor = event.executor
        val gid = event.group.gid
        val group = GmGroup(gid, event.group.name, event.group.avatar)
        val executorLevel = getAdminLevelForRole(
            executor.roleValue
        )
        val executorAlias = getAliasFromCache(gid, executor.id)
        val executorUser = GmUser(executor.id, executorLevel, executor.name, executorAlias)


        var handle = false
        event.memsList.forEach {
            val mid = message.mid.toByteArray()
            // The hash depends only on the message id, so it is the same for every member. Records
            // are told apart by gid and uid.
            val id = IdUtils.parseMid(mid).hash
            val table = Dao.groupHelperDao?.findByHashGidUid(id, gid, it.id)
            //该模式下已存在记录则跳过，避免重复申请
            if (mode == 65522 && table != null) {
                return@forEach
            }
            // This test comes first, so a current user who applied on their own takes the
            // self-apply case, not the invited case.
            if (executor.id == it.id) {//A自己申请加群
                LogUtils.d("yb->申请加群--gid:${gid}--uid:${it.id}")

                val inviteApply = GMJoinApplyMeta(
                    executorUser, group, event.msg,
                    problem = event.problem, answer = event.answer
                )
                val status = inviteApply.status
                val convertMeta = inviteApply.convertMeta()
                GroupHelpUtils.saveGroupHelperData(
                    mid, gid, it.id, status,
                    convertMeta)
                handle = true
                // A popup is shown only in MODE_NOTIFY with self-mute off, and only for the first
                // two cases. An A-invites-B record never raises one.
                if (mode == MODE_NOTIFY && !MuteConfigGetter.isSelfMuted()) {
                    //未开启免打扰时发送通知
                    INotification.showRouteNotificationSafely("")
                }

            }
            /**
             * 被邀请进群聊
             */
            else if (isCurrentUser(it.id)) {
                LogUtils.d("yb->邀请我进群")
                val inviteMeta = GMInviteMeta(executorUser, group, event.msg)
                val status = inviteMeta.status
                val convertMeta = inviteMeta.convertMeta()
                GroupHelpUtils.saveGroupHelperData(
                    mid, gid, it.id, status,
                    convertMeta)
                handle = true
                if (mode == MODE_NOTIFY && !MuteConfigGetter.isSelfMuted()) {
                    //未开启免打扰时发送通知
                    INotification.showRouteNotificationSafely("")
                }
            }
            /**
             * A邀请B进群
             */
            else {
                /**
                 * A:邀请方
                 * B:被邀请方
                 */
                val receiverLevel = getAdminLevelForRole(
                    4
                )
                // Role 4 maps to NORMAL, and the member's event name fills both name and alias
                // because no cache lookup is made for the invitee.
                val receiverUser = GmUser(it.id, receiverLevel, it.name, it.name)
                val inviteApply = GMInviteApplyMeta(
                    executorUser, receiverUser, group, event.msg,
                    problem = event.problem, answer = event.answer)

                val status = inviteApply.status
                val convertMeta = inviteApply.convertMeta()
                GroupHelpUtils.saveGroupHelperData(
                    mid, gid, it.id, status,
                    convertMeta)
                handle = true
                LogUtils.d("yb->A邀请B进群--${gid}--${it.id}")

            }
        }
        //有新的入群申请记录时继续处理
        if (handle) {
            // handle is true once any member got a record, so a MODE_SILENT run where every record
            // already existed refreshes nothing.
            notifyListRefreshItem(mode, iProxy)
        }
    }
    @Throws(InvalidProtocolBufferException::class)
    private suspend fun processGroupJoinApplyReviewEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?
    ) {
        // Handles a review of join applications. The group row is updated before the executor
        // check, so even a review made by the current user refreshes the stored group.
        val event =
            PbGroup.GroupJoinApplyReviewQueryEvent.parseFrom(content) ?: return
        updateOrInsertGroupDatabase(event.group)
        val executor = event.executor
        if (isCurrentUser(executor.id)) {
            return
        }
        val gmGroup = GmGroup(event.group.gid, event.group.name, event.group.avatar)
        val gmAdmin = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(event.group.gid, executor.id))
        val groupHelperDao = Dao.groupHelperDao
        // All helper rows are loaded once before the loop; rows deleted inside the loop stay in
        // this snapshot.
        val loadAll = groupHelperDao?.loadAll()
        for (member in event.memsList) {
            // Status mapping: Approved gives 1, which becomes APPROVED; Refused or UNRECOGNIZED
            // gives 3, which becomes REJECTED; Pending and anything else give -1, which becomes
            // NORMAL. Case 2 never occurs from this mapping.
            val findIndexType = when (event.status) {
                PbGroup.GroupApplyStatus.PendingStatus -> -1
                PbGroup.GroupApplyStatus.ApprovedStatus -> 1
                PbGroup.GroupApplyStatus.RefusedStatus, PbGroup.GroupApplyStatus.UNRECOGNIZED -> 3
                else -> -1
            }
            val isModeratorSync = when (findIndexType) {
                1 -> GmStatus.APPROVED.value
                2, 3 -> GmStatus.REJECTED.value
                else -> GmStatus.NORMAL.value
            }

            LogUtils.d("yb->加群回复--gid:${event.group.gid}--uid:${member.id}")

            val findGroupInfo = loadAll?.firstOrNull { it.gid == event.group.gid && it.executed == member.id }
            //数据库已经存在,如果中间有别的人将自己自己审核拒绝了  后面这个人同意  也不会产生消息
            val isCanDotAgin: Boolean = findGroupInfo != null
            // A review record is written only when an earlier helper row exists for this group and
            // member, or when the member is the current user. The earlier row is deleted first, so
            // one row per group and member remains.
            if (isCanDotAgin || isCurrentUser(member.id)) {
                findGroupInfo?.let {
                    Dao.groupHelperDao?.deleteSuspend(it)
                }
                LogUtils.d("yb->加群回复--")
                val gmInviteApplyReviewMeta = GMInviteApplyReviewMeta(gmAdmin, GmUser(
                    member.id, GmUserLevel.NORMAL.level, member.name,
                    getAliasFromCache(event.group.gid, member.id)
                ), gmGroup, isModeratorSync)
                // ifAddCount is false only when an earlier row existed and mode is MODE_SILENT.
                // Example: earlier row present in MODE_NOTIFY gives true; no earlier row in
                // MODE_SILENT gives true.
                GroupHelpUtils.saveGroupHelperData(
                    message.mid.toByteArray(),
                    event.group.gid,
                    member.id,
                    gmInviteApplyReviewMeta.status, gmInviteApplyReviewMeta.convertMeta(),
                    ifAddCount = !isCanDotAgin || mode != MODE_SILENT)
                if (MODE_NOTIFY == mode && !MuteConfigGetter.isSelfMuted()) {
                    INotification.showRouteNotificationSafely("")

                }
            }
        }

        notifyListRefreshItem(mode, iProxy)
    }
    // ---- 加入群聊 -------------------------------------------------------------------------

    private suspend fun processGroupJoinEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // The join notice is saved for every member. A helper record is added only when the
        // current user is among the joined members and someone else added them.
        val event = PbGroup.GroupJoinQueryEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()
        val gid = event.group.gid
        updateOrInsertGroupDatabase(event.group)

        val exeUserName = event.executor.name
        val alias = getAliasFromCache(gid, event.executor.id)
        val exeUser = NotificationUser(event.executor.id, exeUserName, alias)
        val userList = convertNotificationUserList(gid, event.memsList)
        val adminLevel = mapGroupRole(event.executor.roleValue)
        val meta = AddMemberMeta(gid, exeUser, adminLevel, userList)
        val meJson = meta.toContainer()
        val mid = message.mid.toByteArray()
        saveMetaNotifyUiIgnorePostEvent(gid, event.executor.id, mid, meJson, mode, iProxy)
        // 只有当前用户在被加入的成员中才需要通知群助手
        val oneTrue = event.memsList.firstOrNull { isCurrentUser(it.id) }
        if (oneTrue == null) return
        // 当前用户自己拉人进群不需要通知群助手
        if (isCurrentUser(event.executor.id)) return
        val gmGroupInfo = GmGroup(
            id = gid,
            name = event.group.name,
            avatar = event.group.avatar
        )
        val gmUserExe = GmUser(
            id = event.executor.id,
            level = getAdminLevelForRole(event.executor.roleValue),
            name = exeUser.name,
            alias = getAliasFromCache(gid, event.executor.id)
        )
        // The invite record carries no message text and NORMAL status, and it is keyed to the
        // executor's uid below, not the current user's.
        val groupsMeta = GMInviteMeta(gmUserExe, gmGroupInfo, "", GmStatus.NORMAL.value)
        val hash = mid
        val gidL = gid
        val uidL = event.executor.id
        val status = groupsMeta.status
        val meta2 = groupsMeta.convertMeta()
        GroupHelpUtils.saveGroupHelperData(hash, gidL, uidL, status, meta2)
        notifyListRefreshItem(mode, iProxy)
    }

    // ---- 入群问答 --------------------------------------------------------------------------

    private suspend fun processGroupJoinProblemEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?
    ) {
        // Records a join question for the current user. Parsing has no null check, and the group
        // row is updated before anything else.
        val event = PbGroup.GroupJoinProblemQueryEvent.parseFrom(content)
        updateOrInsertGroupDatabase(event.group)
        val uid = event.fid
        val groupInfo = GmGroup(
            id = event.group.gid,
            name = event.group.name,
            avatar = event.group.avatar
        )
        val gid = event.group.gid
        val nicknameGroup = event.name

        // The user shown is event.fid, with the event's name and level 0.
        val alias = getAliasFromCache(gid, uid)
        val gmUser = GmUser(
            id = uid,
            level = 0,
            name = nicknameGroup,
            alias = alias
        )
        val aToBProblem = GmAtoBProblemMeta(
            executor = gmUser,
            group = groupInfo,
            problem = event.group.detail.problem
        )
        val gidJoinHelper = event.group.gid
        var uidJoinHelper: Long
        val mid = message.mid.toByteArray()
        val midDouble = IdUtils.parseMid(mid).hash
        // The record is keyed to the current user's uid, so the MODE_SILENT duplicate check below
        // looks for this device's own earlier row.
        uidJoinHelper = ConversationHelper.getSelfUid()
        val filterMessage = Dao.groupHelperDao?.findByHashGidUid(
            hash = midDouble, gid = gidJoinHelper, uid = uidJoinHelper
        )
        if (mode == 65522 && filterMessage != null) return
        val status = aToBProblem.status
        val meta = aToBProblem.convertMeta()
        GroupHelpUtils.saveGroupHelperData(
            mid = mid,
            gid = gidJoinHelper,
            executorId = uidJoinHelper,
            status = status,
            converter = meta
        )

        // The popup appears only when mode equals MODE_NOTIFY and mute is off. Other modes store
        // the record without alerting.
        if (MODE_NOTIFY == mode) {
            // 入群问答弹窗提醒
            if (!MuteConfigGetter.isSelfMuted()) {
                INotification.showRouteNotificationSafely("")
            }
        }

        notifyListRefreshItem(mode, iProxy)
    }
    /**
     * 处理解析出来的 PbGroup GroupLocationApplyQueryEvent 事件类
     */
    private suspend fun processGroupLocationApplyEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // The helper record is written for any executor, with no current-user check. The group
        // name and avatar come from the cache and are empty when the group is unknown.
        val event = PbGroup.GroupLocationApplyQueryEvent.parseFrom(content) ?: return
        val group = event.executor
        val gid = event.gid
        val gmGroup = GmGroup(gid, GroupCache.getFromMemoryOrDisk(event.gid)?.groupName ?: "", GroupCache.getFromMemoryOrDisk(event.gid)?.groupAvatar ?: "")
        val user = GmUser(
            group.id,
            getAdminLevelForRole(group.roleValue),
            group.name,
            getAliasFromCache(event.gid, group.id)
        )
        val location = event.loc
        val notificationLocation = NotificationLocation(
            latitude = location.latitude,
            longitude = location.longitude,
            name = location.name,
            address = location.addr
        )
        val applyMeta = GMVicinityApplyMeta(user, gmGroup, notificationLocation)
        val mid = message.mid
        val midStr = mid.toByteArray()
        // The record is keyed to the applicant's uid.
        GroupHelpUtils.saveGroupHelperData(midStr, event.gid, group.id, applyMeta.status, applyMeta.convertMeta())
        notifyListRefreshItem(mode, iProxy)
    }

    /**
     * 处理解析出来的 PbGroup GroupLocationApplyReviewQueryEvent 事件类
     */
    private suspend fun processGroupLocationApplyReviewEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // The review maps Approve to APPROVED and Reject to REJECTED; any other value gives
        // NORMAL. Parsing has no null check.
        val event = PbGroup.GroupLocationApplyReviewQueryEvent.parseFrom(content)
        val group = event.executor
        val gid = event.gid
        val gmGroup = GmGroup(gid, GroupCache.getFromMemoryOrDisk(event.gid)?.groupName ?: "", GroupCache.getFromMemoryOrDisk(event.gid)?.groupAvatar ?: "")
        val user = GmUser(
            group.id,
            getAdminLevelForRole(group.roleValue),
            group.name,
            getAliasFromCache(event.gid, group.id)
        )
        val reviewCode = when (event.review) {
            PbGroup.GroupLocationApplyReviews.GLAR_Approve -> GmStatus.APPROVED.value
            PbGroup.GroupLocationApplyReviews.GLAR_Reject -> GmStatus.REJECTED.value
            else -> GmStatus.NORMAL.value
        }
        val reviewMeta = GMVicinityApplyReviewMeta(user, gmGroup, reviewCode)
        val mid = message.mid
        GroupHelpUtils.saveGroupHelperData(mid.toByteArray(), event.gid, group.id, reviewMeta.status, reviewMeta.convertMeta())
        notifyListRefreshItem(mode, iProxy)
    }
    // Handles the notice that a member has left or been removed from a group.
    private suspend fun processGroupMemberLeaveEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        conversationProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean,
    ) {

        // Handles members leaving a group or being removed from it.
        val evt = PbGroup.GroupMemberLeaveQueryEvent.parseFrom(content) ?: return

        LogUtils.d("踢出群聊")
        // 1. 判断退出的是否是当前用户
        if (isCurrentUser(evt.executor.id) && evt.memsList.size == 1 && isCurrentUser(evt.memsList[0].id)
        ) {
            // When the current user left alone, only the group's circle info is removed. No notice
            // is saved and no member rows are deleted.
            Dao.circleDao?.deleteGroupCircleInfo(evt.group.gid)
            return
        }

        // 2. 更新群组信息
        updateOrInsertGroupDatabase(evt.group)

        // 3. 删除群成员
        val isSelfLeave = evt.memsList.any { isCurrentUser(it.id) }
        // Every listed member row is deleted before the notice is built, whether the current user
        // is among them or not.
        evt.memsList.forEach { mem ->
            Dao.groupMemberInfoDao?.deleteMember(evt.group.gid, mem.id)
        }
        // 4. 构建并插入通知
        val gid = evt.group.gid
        val removeUid = evt.executor.id
        val operator = NotificationUser(removeUid, evt.executor.name, getAliasFromCache(gid, evt.executor.id))
        val users = mutableListOf<NotificationUser>()
        // If the current user is among the removed members, the notice lists only the current
        // user, with empty name and alias, and the other removed members are left out.
        if (isSelfLeave) {
            users.add(NotificationUser(ConversationHelper.getSelfUid(), "", ""))
        } else {
            val otherUsers = convertNotificationUserList(gid, evt.memsList)
            users.addAll(otherUsers)
        }

        val metaData = RemoveMemberMeta(gid, operator, getRoleName(evt.executor.roleValue), users).toContainer()
        // 保存消息并通知 UI
        saveMetaNotifyUiIgnorePostEvent(gid, removeUid, message.mid.toByteArray(), metaData, mode, conversationProxy)

        // 5. 清理历史记录
        if (shouldRefreshListItem(mode, conversationProxy) && isSelfLeave) {
            // Group listeners are reset only when the current user was removed and the proxy
            // allows a refresh.
            conversationProxy?.getGroupListeners(evt.group.gid)?.forEach { it.onGroupReset() }
        }

        if (!isSelfLeave) {
            return
        }
        if (isCurrentUser(evt.executor.id)) {
            // 当前用户自己退出
            return
        }
        // 当前用户被踢了
        val beKicker = GMRemoveMeta(
            GmUser(evt.executor.id, getAdminLevelForRole(evt.executor.roleValue), operator.name,
                getAliasFromCache(evt.group.gid, evt.executor.id)
            ),
            GmGroup(evt.group.gid, evt.group.name, evt.group.avatar),
            GmStatus.NORMAL.value
        )
        GroupHelpUtils.saveGroupHelperData(message.mid.toByteArray(), evt.group.gid, evt.executor.id,
            beKicker.status, beKicker.convertMeta()
        )

        // 65521 equals MODE_NOTIFY, so this refresh depends only on the proxy state, whatever mode
        // the caller passed.
        notifyListRefreshItem(65521, conversationProxy)
    }
    // ── 事件处理 ──

    /**
     * 处理群信息修改事件：
     * - 群名称改变
     * - 匿名设置改变
     * - 入群方案改变
     * - 禁言状态改变
     */
    private suspend fun processGroupModifyInfoEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean,
    ) {
        LogUtils.d("群信息被修改")
        // Handles a group info change. Only the first non-empty field counts, in this order: name,
        // anonymous, join type, silent.
        val bean = PbGroup.GroupModifyInfoQueryEvent.parseFrom(content)
        bean ?: return
        LogUtils.d("群信息被修改->" + bean.silentList + "-->" + bean.anonymousList)
        val subjectId = bean.executor.id
        val subjectName = bean.executor.name
        val objectId = bean.gid
        val userName: String = getAliasFromCache(objectId, bean.executor.id)
        val userInfo = NotificationUser(subjectId, subjectName, userName)
        val isOwn = getRoleName(bean.executor.roleValue)

        val userConvert: NotificationConvert? = if (bean.nameCount > 0) {
            val groupName = bean.getName(0)
            // 非大群（或 mode 为 MODE_NOTIFY）时，将群名称更新到数据库和缓存
            if (mode == MODE_NOTIFY || !isLargeGroup) {
                // The name is stored when mode is MODE_NOTIFY or the group is not large; the
                // notice below is built in every case.
                Dao.groupDao()?.getGroupById(objectId)?.let {
                    it.groupName = groupName
                    Dao.groupDao()?.updateSuspend(it)
                    GroupCache.putInMemory(objectId, it)
                }
            }
            if (shouldRefreshListItem(mode, iProxy)) {
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoEvent(iProxy, bean, groupName)
                }
            }
            ChangedGroupInfoMeta(userInfo, isOwn, GMIValue.NAME, bean.getName(0))
        } else if (bean.anonymousCount > 0) {
            // The first anonymous value turns the setting on when it is above 0, for example 1 is
            // on and 0 is off. The cache is updated in every mode.
            val enableName = bean.anonymousList.first()
            val enableInGroup = enableName > 0
            // This inner userInfo shadows the outer NotificationUser; the outer one is still what
            // the right-hand side reads.
            val userInfo = GroupSettingMeta(GSTValue.ANONYMOUS_CHAT, enableInGroup, userInfo, isOwn)
            // 更新当前群匿名配置到缓存
            GroupCache.updateAnonymous(objectId, enableName)
            if (shouldRefreshListItem(mode, iProxy)) {
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoEventMetaImp(iProxy, bean, enableName)
                }
            }
            userInfo
        } else if (bean.jtCount > 0) {
            // 更新当前群入群方案
            Dao.groupDao()?.getGroupById(objectId)?.let {
                // A join-type change is stored and then the method returns, so no notice is saved
                // for it.
                it.joinType = bean.getJtValue(0)
                Dao.groupDao()?.updateSuspend(it)
                GroupCache.putInMemory(objectId, it)
            }
            return
        } else if (bean.silentCount > 0) {
            val silentId = bean.silentList.first()
            // GroupSilentHelper decides from the raw silent value whether the notice says on or
            // off; the raw value itself is what gets stored.
            val enableInGroup = GroupSilentHelper.isSilentEnabled(silentId)
            val userInfo = GroupSettingMeta(GSTValue.ALL_AUTO_SILENT, enableInGroup, userInfo, isOwn)
            // 更新当前群禁言状态到缓存
            Dao.groupDao()?.getGroupById(objectId)?.let {
                it.silent = silentId
                Dao.groupDao()?.updateSuspend(it)
                GroupCache.putInMemory(objectId, it)
            }
            // isBanSpeak is read back from the cache after the stored row was updated, so the
            // listener sees the new state when a row existed.
            val banSpeak = GroupCache.getFromMemoryOrDisk(objectId)?.isBanSpeak() ?: false
            if (shouldRefreshListItem(mode, iProxy)) {
                withContext(Dispatchers.Main) {
                    processGroupModifyInfoEventMetaImp(iProxy, bean, banSpeak)
                }
            }
            userInfo
        } else {
            null
        }
        // A null meta, meaning no known field was set, ends the method without saving anything.
        userConvert ?: return
        saveMetaNotifyUiIgnorePostEvent(
            objectId, bean.executor.id, message.mid.toByteArray(),
            userConvert.toContainer(), mode, iProxy
        )
    }
    // Applies a member's new group alias locally and posts the matching notification.
    private suspend fun processGroupModifyMemberNameEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupModifyMemberNameQueryEvent.parseFrom(content) ?: return
        Dao.groupMemberInfoDao?.getMember(event.gid, event.mem.id)?.also {
            it.showName = event.name
            // The row is written back whole: with the old alias it would undo the one setMyGroupAlias stores meanwhile.
            it.alias = event.name
            Dao.groupMemberInfoDao?.updateSuspend(it)
        }
        // For the current user the group's own nickname field is also updated, but only in the
        // database; the group memory cache is not touched.
        if (isCurrentUser(event.mem.id)) {
            Dao.groupDao?.getGroupById(event.gid)?.also {
                it.myNickname = event.name
                Dao.groupDao?.updateSuspend(it)
            }
        }
        val operator = NotificationUser(event.executor.id, event.executor.name, getAliasFromCache(event.gid, event.executor.id))
        val m = NotificationUser(event.mem.id, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        // The role here goes through mapGroupRole; most other notices take the name from
        // getRoleName.
        val container = ChangedMemberAliasMeta(event.gid, operator, mapGroupRole(event.executor.roleValue), m, event.name).toContainer()
        saveMetaNotifyUiIgnorePostEvent(event.gid, event.executor.id, message.mid.toByteArray(), container, mode, iProxy)
    }
    private suspend fun processGroupRemoveAdminEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean,
    ) {
        // Mirrors processGroupAddAdminEvent: the notice is saved for all members, and the helper
        // record, flag 1 and UI callback follow only for the demoted current user.
        val event = PbGroup.GroupRemoveAdminQueryEvent.parseFrom(content) ?: return
        LogUtil.logInfo("==> 移除管理员。 event:$event")

        val executorMeta = NotificationUser(
            uid = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.gid, event.executor.id)
        )
        val memUser = event.mem
        val removedMemberUsers = convertNotificationUserList(event.gid, listOf(memUser))
        val notify = RemoveManagerMeta(
            event.gid,
            executorMeta,
            removedMemberUsers,
            false,
            event.executor.admin.toInt()
        ).toContainer()
        saveMetaNotifyUiIgnorePostEvent(
            event.gid,
            event.executor.id,
            message.mid.toByteArray(),
            notify,
            mode,
            iProxy
        )

        if (!isCurrentUser(event.mem.id)) return
        GroupListCache.resetTime()

        val g = GroupCache.getFromMemoryOrDisk(event.gid)
        // 自己被取消管理了
        val meta = GMRemoveAdminMeta(
            executor = GmUser(
                event.executor.id,
                getAdminLevelForRole(event.executor.roleValue),
                event.executor.name,
                getAliasFromCache(
                    event.gid,
                    event.executor.id
                )
            ),
            executed = GmUser(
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
                g?.groupAvatar.orEmpty(),
            )
        )
        GroupHelpUtils.saveGroupHelperData(
            message.mid.toByteArray(),
            event.gid,
            event.mem.id,
            status = meta.status,
            converter = meta.convertMeta()
        )
        notifyListRefreshItem(mode, iProxy)
        Dao.groupMemberInfoDao?.updateAdmin(event.gid, event.mem.id, 1)
        GroupMemberCache.getFromMemoryCache(event.gid, event.mem.id)
            ?.adminFlag = 1
        withContext(Dispatchers.Main) {
            // Let the UI know this member is no longer an admin
            processGroupRemoveAdminEvent(event)
        }
    }
    private suspend fun processGroupRootTransferEvent(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>?, isLargeGroup: Boolean) {
        val event = PbGroup.GroupRootTransferQueryEvent.parseFrom(content)
        if (event == null) {
            return
        }

        /*
         * 标记当前获取到了群列表,标记已经获取是为了从本地获取不会再次请求服务器
         */
        GroupListCache.resetTime()

        val executor = event.executor
        // The stored owner changes only when mode is MODE_NOTIFY (65521) or the group is not
        // large.
        if (mode == 65521 || !isLargeGroup) {
            Dao.groupDao?.updateOwner(event.gid, event.mem.id)
        }

        /*
         * 保存消息到本地
         */
        val container = GroupRootTransferMeta(
            gid = event.gid,
            user = NotificationUser(event.mem.id, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        ).toContainer()
        // The notice names the new owner. The steps after the check below run only when the
        // current user is that new owner.
        saveMetaNotifyUiIgnorePostEvent(event.gid, executor.id, message.mid.toByteArray(), container, mode, iProxy)

        /*
         * 改变了群主就更新群主,就算更新的当前用户不是群主也压制通知,
         * 普通用户只需要更新最近一条和群列表
         */
        if (!isCurrentUser(event.mem.id)) {
            return
        }

        /*
         * 发送Meta消息给插件
         */
        val groupName = GroupCache.getFromMemoryOrDisk(event.gid)?.groupName ?: ""
        val group = GmGroup(event.gid, groupName, GroupCache.getFromMemoryOrDisk(event.gid)?.groupAvatar ?: "")
        val operator = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(event.gid, executor.id))
        val target = GmUser(event.mem.id, GmUserLevel.NORMAL.level, event.mem.name, getAliasFromCache(event.gid, event.mem.id))
        val meta = GMTransferMeta(operator, target, group)
        GroupHelpUtils.saveGroupHelperData(message.mid.toByteArray(), event.gid, event.mem.id, meta.status, meta.convertMeta())

        /*
         * 标记最近一条消息已读
         */
        notifyListRefreshItem(mode, iProxy)

        /*
         * 压制通知,更新本地群主数据库增加权限
         */
        if (mode != 65521) {
            // Outside MODE_NOTIFY the helper record is still saved, but member flags and the UI
            // callback are skipped.
            return
        }
        /*
         * 更新群成员群主标识
         */
        GroupMemberCache.apply {
            // The new owner gets admin flag 15 and the previous owner 1, both in the stored rows
            // and in any in-memory entries.
            updateMemberAdmin(event.gid, event.mem.id, 15)
            updateMemberAdmin(event.gid, event.executor.id, 1)
            getFromMemoryCache(event.gid, event.mem.id)?.adminFlag = 15
            getFromMemoryCache(event.gid, event.executor.id)?.adminFlag = 1
        }

        withContext(Dispatchers.Main) {
            processGroupRootTransferEvent(event)

        }
    }
    private suspend fun processGroupSilentEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // Silencing the whole group flips bit value 2 of the stored status when mode is
        // MODE_NOTIFY or the group is not large. A missing row is skipped without a query.
        val event = PbGroup.GroupAdminSilentGroupQueryEvent.parseFrom(content) ?: return

        // Bit 2 of the group status marks the group as silenced
        if (mode == MODE_NOTIFY || !isLargeGroup) {
            val localGroup = Dao.groupDao()?.getGroupById(event.gid)

            if (localGroup != null) {
                if (event.silent) {
                    // Example: status 5 becomes 5 or 2 = 7 on silence, and 7 and not 2 = 5 when it
                    // is lifted. The other bits stay as they were.
                    localGroup.status = localGroup.status or 2
                } else {
                    localGroup.status = localGroup.status and (2.inv())
                }
                Dao.groupDao()?.updateSuspend(localGroup)
            }
        }

        val nu = NotificationUser(
            uid = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.gid, event.executor.id)
        )

        val meta = GroupSettingMeta(GSTValue.ALL_SILENT, event.silent, nu, getRoleName(event.executor.roleValue))
        val container = meta.toContainer()

        saveMetaNotifyUiIgnorePostEvent(
            gid = event.gid,
            exeId = event.executor.id,
            mid = message.mid.toByteArray(),
            container = container,
            mode = mode,
            iProxy = iProxy
        )

        // The database change and notification are already saved; the list item is redrawn from
        // the stored group row.
        notifyListRefreshItem(mode, iProxy)
    }

    /**
     * 升级容量
     */
    private suspend fun processGroupUpgradeCapacityEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        // Handles a capacity upgrade: the list cache is reset, the group row is refreshed from the
        // event, and a notice with the new cap is saved. No other UI step follows.
        val event = PbGroup.GroupUpgradeCapacityQueryEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()

        // 更新或放入数据库---------------
        updateOrInsertGroupDatabase(event.group)
        // 更新或放入数据库-完成--------------

        val nu = NotificationUser(
            uid = event.executor.id,
            name = event.executor.name,
            alias = getAliasFromCache(event.group.gid, event.executor.id)
        )
        val role = mapGroupRole(event.executor.roleValue)
        val meta = GroupCapUpdateMeta(event.group.gid, nu, role, event.cap)
        val container = meta.toContainer()

        saveMetaNotifyUiIgnorePostEvent(
            gid = event.group.gid,
            exeId = event.executor.id,
            mid = message.mid.toByteArray(),
            container = container,
            mode = mode,
            iProxy = iProxy
        )
    }
    private suspend fun processGroupUserSilentEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupAdminSilentUserQueryEvent.parseFrom(content)
            ?: return

        // For large groups, local member data is only updated when mode is 65521
        if (mode == 65521 || !isLargeGroup) {
            // flags == 1 means the event lists several members in memsList; any other value uses
            // the single event.mem. The same value ends the silence for each of them.
            if (event.flags == 1) {
                event.memsList.forEach { user ->
                    // Update Database
                    Dao.groupMemberInfoDao?.updateBanEnd(event.gid, user.id, event.silent)
                    // Update GroupMemberCache
                    val groupMemberCache = GroupMemberCache.getFromMemoryCache(event.gid, user.id)
                    groupMemberCache?.silentEndTime = event.silent
                }
            } else {
                // Update Database
                Dao.groupMemberInfoDao?.updateBanEnd(event.gid, event.mem.id, event.silent)
                // Update GroupMemberCache
                val groupMemberCache = GroupMemberCache.getFromMemoryCache(event.gid, event.mem.id)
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
        // A silent value of 0 gives 0 in the notice; otherwise the duration is the end time minus
        // the message time. Example: 1,600 minus a message time of 1,000 gives 600, in the time
        // units Mid uses.
        val expiration = if (event.silent == 0L) 0L else event.silent - Mid.fromBytes(message.mid.toByteArray()).time

        val executor = NotificationUser(
            event.executor.id,
            event.executor.name,
            getAliasFromCache(event.gid, event.executor.id),
        )

        val meta = GroupUserSilentMeta(
            event.gid,
            executor,
            getRoleName(event.executor.roleValue),
            users,
            expiration,
            event.executor.role,
        ).toContainer()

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
            // The UI callback runs only when the current user is among the silenced members and
            // the proxy allows a refresh.
            if (!event.memsList.any { ConversationHelper.isSelf(it.id) }) return
        } else if (!isCurrentUser(event.mem.id)) return
        if (!shouldRefreshListItem(mode, iProxy)) return
        withContext(Dispatchers.Main) { processGroupUserSilentEvent(iProxy, event) }
    }
    /**
     * 打赏
     */
    private suspend fun processScore(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>?) {
        // Rewards sent by the current user are ignored.
        val e = PbGroupCircle.ScoreGivingEvent.parseFrom(content)?: return
        if (isCurrentUser(e.s.id)) {
            return
        }
        // A non-zero gid makes it a group reward (type 3), otherwise a one-to-one reward (type 1)
        // keyed by the sender's uid.
        val chatType = if (e.gid!=0L)  3 else  1;
        if (chatType == 1){//单聊打赏
            LogUtils.d("进入单聊打赏");
            val mid0 = com.dorlarix.basic.utils.Mid.parse(message.mid.toByteArray());
            val qid0 = Qid(chatType,e.s.id);
            val msgTable = ConversationHelper.createScoreMessage(e.gid, e.s, e.t, mid0, e.num);
            msgTable.saveToFts();
            // The FTS save happens first, so the message is searchable even when the proxy is null
            // or running.
            if (iProxy == null) return;
            // When the proxy reports running, nothing beyond the FTS save happens here.
            if (iProxy.isRunning()) {
                return
            }
            // If the sender's conversation is open it gets the message payload. Otherwise the
            // stored unread count rises and the item refreshes without a payload.
            if (iProxy.canRecall(1,e.s.id)){//分发到会话
                val payload = MessagePayload(1,e.s.id,false,false,false,0,false,null,false,msgTable.toMessageContentDefault());
                withContext(Dispatchers.Main){
                    processScore(iProxy, qid0, payload)
                }
                return
            }
            val dao = Dao.getConversationListDao(); if (dao!=null) dao.updateUnreadCountIncrease(qid0.checksum);
            withContext(Dispatchers.Main){
                processScore(iProxy, qid0)
            }
            return;
        }else{//群聊打赏
            LogUtils.d("进入群聊打赏");
            // In a group the reward becomes a stored notice like other group events, shown with
            // aliases from the group cache.
            val notifyUser = NotificationUser(e.s.id,e.s.name,
                getAliasFromCache(e.gid, e.s.id));
            val toUser = NotificationUser(e.t.id,e.t.name,
                getAliasFromCache(e.gid, e.t.id));
            val meta = ScoreGiveMeta(chatType,notifyUser
                ,toUser,e.num);
            val container = meta.toContainer();
            saveMetaNotifyUiIgnorePostEvent(e.gid,e.s.id,message.mid.toByteArray(),container,mode,iProxy)
        }
    }

    /**
     * 领取积分红包
     */
    private suspend fun processScorePacketGet(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, mid: Mid, iProxy: IConversationProxy<ConversationUiListener>?) {
        val item = PbScorePacket.ScorePacketGetEvent.parseFrom(content)?: return
        // The group id comes from the message id's tid, not from the event.
        val gid = mid.tid;
        val grabber = UserCache.get(item.uid);
        val sender = UserCache.get(item.user.id);
        val grabberName = ConversationHelper.getGroupMemberNameSync(gid,item.uid,true);
        val senderName = ConversationHelper.getGroupMemberNameSync(gid,item.user.id,true);
        val user = NotificationUser(item.uid,grabberName, "")
        val toUser = NotificationUser(item.user.id, senderName, "");
        // The prize entry is a NotificationUser built from the packet id, a localized label and
        // the raw event bytes.
        val prize = NotificationUser(item.id, UiUtil.getString2(R.string.notify_score_packet_is2), "",
            content
        );
        // A success notice needs all three: typeValue other than 3, end set, and the grabber being
        // the current user.
        val isSuccess = item.typeValue != 3 && item.end && isCurrentUser(item.uid);
        val meta = ScorePacketMeta(isSuccess, user, toUser, prize);
        val container = meta.toContainer();
        saveMetaNotifyUiIgnorePostEvent(gid,item.user.id,message.mid.toByteArray(),container,mode, iProxy)
    }
    private suspend fun saveMetaNotifyUiIgnorePostEvent(
        gid: Long,
        exeId: Long,
        mid: ByteArray,
        container: NotificationContainer,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?
    ) {
        val midInfo = Mid.fromBytes(mid)
        val tb = ConversationHelper.buildGroupNotificationTable(gid, exeId, mid, midInfo.time, container)
        // The row is inserted in every mode, so MODE_SILENT still stores the notice but never
        // touches unread counts or the UI.
        Dao.groupConversationDao?.insertSuspend(tb)

        if (!shouldRefreshListItem(mode, iProxy)) return

        // checkNotNull cannot fail here, because shouldRefreshListItem returns true only with a
        // non-null proxy.
        val safeProxy = checkNotNull(iProxy)
        // canRecall with type 3 and the gid asks whether that group conversation is active.
        val alive = safeProxy.canRecall(3, gid)
        // When the conversation is not active, the stored unread count rises and the list item is
        // refreshed; an open chat gets the notice as a message.
        if (!alive) {
            val qid = Qid.calcChecksum(3, gid)
            Dao.conversationListDao?.updateUnreadCountIncrease(qid)
            withContext(Dispatchers.Main) { safeProxy.notifyListRefreshItem() }
        } else {
            // The sender comes from the user cache and may be null; the message still carries the
            // executor uid.
            val senderUser = UserCache.get(exeId)
            val content = MessageContent(
                uid = exeId,
                user = senderUser,
                mid = mid,
                key = tb.key,
                time = tb.timestamp,
                type = 50001,
                notification = container
            )
            val message = MessagePayload(
                conversationType = 3,
                conversationId = gid,
                message = content
            )
            withContext(Dispatchers.Main) { processSaveMetaNotifyUiIgnorePostEvent(safeProxy, gid, message) }
        }
        // Either way the group's Chats row shows the notice, as a received text's row does.
        val payload = Dao.conversationListDao?.getConversationBlocking(Qid.calcChecksum(3, gid))?.toPayload(tb.toMessageContentWorkerThread())
        withContext(Dispatchers.Main) { payload?.let { safeProxy.recordObservable.onRecordPayload(it) } }
    }

    private suspend fun updateOrInsertGroupDatabase(group: PbGroup.GroupInfo) {
        // Whichever branch runs, the stored row and the memory cache end up holding the same
        // object.
        val groupDao = Dao.groupDao
        val existingGroup = groupDao?.getGroupById(group.gid)

        if (existingGroup != null) {
            // fillGroupInfoTable copies the event's fields onto the stored row, so local columns
            // the event does not set are kept.
            DbConverter.fillGroupInfoTable(existingGroup, group)
            Dao.groupDao?.updateSuspend(existingGroup)
            GroupCache.putInMemory(group.gid, existingGroup)
        } else {
            val newContact = DbConverter.toGroupInfoTableFromInfo(group)
            Dao.groupDao?.insertSuspend(newContact)
            GroupCache.putInMemory(group.gid, newContact)
        }
    }

    suspend fun processMessage(
        message: PbMsg.MsgMessageContent,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean = false
    )
    {
        val pmmm = message.mc.toByteArray() ?: return
        // An empty message id ends processing, because notices are keyed and timed by it.
        if (message.mid.isEmpty) return
        val pmmid = message.mid.toByteArray()
        val mid = Mid.fromBytes(pmmid)
        val mid_server_id=mid.serverId
        // The event code is the int at offset 0 of message.mm. Codes with no branch, including any
        // unparseable ones that read as another value, only log a warning.
        val mm = IdUtils.readInt( message.mm.toByteArray(), 0)
        when (mm) {

            772 -> {
                processGroupDestroy(message, pmmm, mode, iProxy)
            }

            1408 -> {
                processAdminDisableGroup(message, pmmm, mode, iProxy)
            }

            // This branch parses message.mc directly and passes the ByteString mid, unlike the
            // others, which get the byte arrays.
            520 -> {
                OnlineMessageParser.receiveBrRecallSwitch(
                    PbMsg.MsgBilateralRecallSwitchQueryEvent.parseFrom(message.mc),
                    message.mid
                )
            }

            // 1794 is accepted and ignored, so it does not reach the warning branch.
            1794 ->noop()

            // Two codes share the friend-apply handler, which does nothing in MODE_SILENT.
            1796, 1537 -> handleFriendApplyQuery(pmmm, mode)
            1542 -> processFriendInfoChanged(pmmm, mode)
            1538 -> handleFriendAddQuery(pmmm, mode, message.mid.toByteArray())
            // isLargeGroup is passed into processGroupCreatedEvent's isNew parameter.
            1281 -> processGroupCreatedEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1282 -> processGroupMemberLeaveEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1283 -> {
                LogUtils.d("yb->处理群通知")
                processGroupJoinApplyEvent(message, pmmm, mode, iProxy)
            }

            1284 -> {
                LogUtils.d("yb->处理群申请")
                processGroupJoinApplyReviewEvent(message, pmmm, mode, iProxy)
            }

            1285 -> processGroupJoinEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1286 -> processGroupUpgradeCapacityEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1287 -> processGroupRootTransferEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1288 -> processGroupAddAdminEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1289 -> processGroupRemoveAdminEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1290 -> processGroupSilentEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )
            1291 -> processGroupUserSilentEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1292 -> processGroupLocationApplyEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1294 -> processGroupLocationApplyReviewEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1295 -> processGroupModifyInfoEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1296 -> processGroupAdminSetIFlagsOnOffEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )

            1297 -> processGroupModifyMemberNameEvent(
                message,
                pmmm,
                mode,
                iProxy,
                isLargeGroup
            )
            1298 -> {
                LogUtils.d("yb->处理问题群通知")
                processGroupJoinProblemEvent(message, pmmm, mode, iProxy)
            }
            32779 -> {
                LogUtils.d("打赏事件")
                processScore(message, pmmm, mode, iProxy)
            }
            32780 -> {
                LogUtils.d("红包事件")
                processScorePacketGet(
                    message,
                    pmmm,
                    mode,
                    mid = mid,
                    iProxy = iProxy
                )
            }

            else -> LogUtil.logWarning("==>  WARNING. mis:${message.mm.toByteArray()
            .let { IdUtils.readInt(it, 0) }}")
        }
    }

    /**
     * 解析管理员级别字段（如角色、权限等）。
     */
    private fun mapGroupRole(role: Int): Int {
        // Numbering used for notices and getRoleName: 8 gives 2, 12 gives 1, and any other role
        // gives 3.
        return when (role) {
            8 -> 2
            12 -> 1
            else -> 3
        }
    }

    private fun noop() {}

    /**
     * 辅助函数：检查当前角色是否为管理员。
     */
    /**
     * The level name the notification metas show for a protocol role: owner (12), manager (8), or
     * empty for any other role.
     */
    private fun getRoleName(role: Int): String = NotificationHelper.getRoleNameByCode(mapGroupRole(role))
}
