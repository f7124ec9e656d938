package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMVicinityApplyMeta
import com.calnevio.base.bean.serialize.GMVicinityApplyReviewMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.NotificationLocation
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.GroupHelpUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

/**
 * 群聊相关事件处理器
 */
class EventProcessor {

    companion object

    /**
     * 处理解析出来的 PbGroup GroupLocationApplyQueryEvent 事件类
     */
    private suspend fun processGroupLocationApplyEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupLocationApplyQueryEvent.parseFrom(content) ?: return
        val group = event.executor
        val gid = event.gid
        // An uncached group gets an empty name, so the record is still saved rather than dropped.
        val gmGroup = GmGroup(gid, GroupCache.getGroupInfo(event.gid)?.groupName ?: "")
        // The user comes from the executor, not the group: its role becomes an admin level and its
        // alias is looked up for this group.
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
            addr = location.addr
        )
        val applyMeta = GMVicinityApplyMeta(user, gmGroup, notificationLocation)
        val mid = message.mid
        val midStr = mid.toByteArray()
        // Saved before dispatch so listeners notified next can read this record, keyed by the
        // message id bytes.
        GroupHelpUtils.saveGroupMetaMessage(midStr, event.gid, group.id, applyMeta.status, applyMeta.convertMeta())
        dispatchGroupSilentEventBridge(mode, iProxy)
    }

    /**
     * 处理解析出来的 PbGroup GroupLocationApplyReviewQueryEvent 事件类
     */
    private suspend fun processGroupLocationApplyReviewEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupLocationApplyReviewQueryEvent.parseFrom(content)
        val group = event.executor
        val gid = event.gid
        val gmGroup = GmGroup(gid, GroupCache.getGroupInfo(event.gid)?.groupName ?: "")
        val user = GmUser(
            group.id,
            getAdminLevelForRole(group.roleValue),
            group.name,
            getAliasFromCache(event.gid, group.id)
        )
        // Only an explicit approve or reject maps to its own status; any other review value,
        // including an unrecognised one, is stored as NORMAL.
        val reviewCode = when (event.review) {
            PbGroup.GroupLocationApplyReviews.GLAR_Approve -> GmStatus.APPROVED.value
            PbGroup.GroupLocationApplyReviews.GLAR_Reject -> GmStatus.REJECTED.value
            else -> GmStatus.NORMAL.value
        }
        val reviewMeta = GMVicinityApplyReviewMeta(user, gmGroup, reviewCode)
        val mid = message.mid
        GroupHelpUtils.saveGroupMetaMessage(mid.toByteArray(), event.gid, group.id, reviewMeta.status, reviewMeta.convertMeta())
        dispatchGroupSilentEventBridge(mode, iProxy)
    }

}
