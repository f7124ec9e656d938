package com.calnevio.base.message

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor  {

    private suspend fun saveMetaNotifyUiIgnorePostEvent(
        gid: Long,
        exeId: Long,
        mid: ByteArray,
        container: NotificationContainer,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?
    ) {
        // The record's time comes from the time value decoded out of the mid bytes, not from the
        // local clock.
        val midInfo = Mid.fromBytes(mid)
        val tb = ConversationHelper.buildGroupNotificationRecord(gid, exeId, mid, midInfo.timeValue, container)
        // The notification is stored before any UI check, so it is persisted even when the list
        // item is not refreshed below.
        Dao.groupConversationDao?.insertSuspend(tb)

        if (!shouldRefreshListItem(mode, iProxy)) return

        // Throws IllegalStateException if iProxy is still null once a refresh is required.
        val safeProxy = checkNotNull(iProxy)
        val alive = safeProxy.isActive(3, gid)
        // When the conversation is not active, only the stored unread count rises and the UI is
        // told to clear. No message is posted.
        if (!alive) {
            val qid = Qid.keyOf(3, gid)
            Dao.conversationListDao?.updateUnreadCountIncrease(qid)
            // UI callbacks always run on the main dispatcher, while storage work stays on the
            // caller's context.
            withContext(Dispatchers.Main) { safeProxy.notifyUiClear(3, gid) }
        } else {
            val senderUser = UserCache.get2(exeId)
            val mmTypeInt = IdUtils.readLong(mid)
            // The timestamp is taken from the stored record, so the posted item and the database
            // row agree.
            val content = MessageContent(
                mmType = mmTypeInt,
                senderId = exeId,
                senderNickname = senderUser,
                mmTypeRaw = mid,
                timestamp = tb.timestamp,
                messageType = 50001,
                notification = container
            )
            val message = MessagePayload(
                chatType = 3,
                conversationId = gid,
                content = content
            )
            withContext(Dispatchers.Main) { safeProxy.notifyUiPost(3, gid, message) }
        }
    }

    companion object {
        const val FLAG_MASK = 0xFFF2
    }

    private suspend fun updateOrInsertGroupDatabase(group: PbGroup.GroupInfo) {
        val groupDao = Dao.groupDao
        // When Dao.groupDao is null, this lookup yields null and the insert branch runs. Its dao
        // call is skipped, but the cache is still filled.
        val existingGroup = groupDao?.getGroupById(group.gid)

        if (existingGroup != null) {
            // The existing row is updated in place, keeping fields the incoming info does not set.
            DbConverter.fillGroupInfoTable(existingGroup, group)
            Dao.groupDao?.updateSuspend(existingGroup)
            // The cache is written in both branches, so it holds the same object that was written
            // to the database.
            GroupCache.put2(group.gid, existingGroup)
        } else {
            val newContact = DbConverter.toGroupInfoTableFromInfo(group)
            Dao.groupDao?.insertSuspend(newContact)
            GroupCache.put2(group.gid, newContact)
        }
    }

    suspend fun dispatchMessage(
        message: PbMsg.MsgMessageContent,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>?,
        isLargeGroup: Boolean
    )
    {
        val pmmm = message.mc.toByteArray() ?: return
        // Messages with an empty mid are dropped before Mid.fromBytes is reached.
        if (message.mid.isEmpty) return
        val pmmid = message.mid.toByteArray()
        val mid = Mid.fromBytes(pmmid)
        val mid_server_id=mid.serverIdValue
        // The integer read from the mm bytes selects the handler. Codes with no branch are only
        // logged as a warning.
        val mm = IdUtils.readInt( message.mm.toByteArray())
        when (mm) {

            772 -> {
                processGroupDestroy(message, pmmm, mode = mode, iProxy = iProxy)
            }

            1408 -> {
                processAdminDisableGroup(message, pmmm, mode, iProxy = iProxy)
            }

            520 -> {
                // This branch parses message.mc itself instead of using the pmmm bytes.
                OnlineMessageParser.receiveBrRecallSwitch(
                    PbMsg.MsgBilateralRecallSwitchQueryEvent.parseFrom(message.mc),
                    message.mid
                )
            }

            // Code 1794 is accepted without work, so it never reaches the warning branch.
            1794 ->noop()

            1796, 1537 -> processUserProfileResult(pmmm, mode)
            1542 -> processFriendInfoChanged(pmmm, mode)
            1538 -> handleFriendAddQuery(pmmm, mode, message.mid.toByteArray())
            1281 -> processGroupCreatedEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1282 -> processGroupMemberLeaveEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1283 -> {
                LogUtils.F("yb->处理群通知")
                processGroupJoinApplyEvent(message, pmmm, mode, iProxy = iProxy)
            }

            1284 -> {
                LogUtils.l("yb->处理群申请")
                processGroupJoinApplyReview(message, pmmm, mode, iProxy = iProxy)
            }

            1285 -> processGroupBannedEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1286 -> processGroupUpgradeCapacityEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1287 -> processGroupRootTransferEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1288 -> processGroupAddAdminEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1289 -> processGroupRemoveAdminEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1290 -> processGroupSilentEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )
            1291 -> processGroupUserSilentEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1294 -> processGroupLocationApplyReviewEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1295 -> processGroupModifyInfoEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1296 -> processGroupAdminSetIFlagsOnOffEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )

            1297 -> processGroupModifyMemberNameEvent(
                message,
                pmmm,
                mode,
                iProxy = iProxy,
                isLargeGroup = isLargeGroup
            )
            1298 -> {
                LogUtils.F("yb->处理问题群通知")
                processGroupQuestionNotifyEvent(message, pmmm, mode, iProxy = iProxy)
            }
            32779 -> {
                LogUtils.F("打赏事件")
                processScore(message, pmmm, mode, iProxy = iProxy)
            }
            32780 -> {
                LogUtils.F("红包事件")
                // This is the only handler that receives the decoded mid rather than raw bytes.
                processScorePacketGet(
                    message,
                    pmmm,
                    mode,
                    mid = mid,
                    iProxy = iProxy
                )
            }

            else -> LogUtil.logWarning("==>  WARNING. mis:${message.mm.toByteArray()
            .let { IdUtils.readInt(it) }}")
        }
    }

    /**
     * 解析管理员级别字段（如角色、权限等）。
     */
    private fun mapGroupRole(role: Int): Int {
        // Example: role 8 maps to 2 and role 12 maps to 1. Every other value, including 0, maps to
        // 3.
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
    private fun isAdminRole(role: Int): Boolean {
        // Only 12 passes here, so role 8 is not treated as an admin even though mapGroupRole gives
        // it its own level.
        return role == 12
    }
}
