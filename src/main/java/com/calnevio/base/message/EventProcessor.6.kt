package com.calnevio.base.message

import com.calnevio.base.bean.serialize.GMInviteApplyReviewMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.notification.INotification
import com.calnevio.base.utils.GroupHelpUtils
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.InvalidProtocolBufferException
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

class EventProcessor {

    companion object {
        const val FLAG_MASK = 0xFFF2

        const val PRIME_MODULUS = 0xFFF1
    }

    @Throws(InvalidProtocolBufferException::class)
    private suspend fun processGroupJoinApplyReviewEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>
    ) {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which reaches the
        // caller as declared.
        val event =
            PbGroup.GroupJoinApplyReviewQueryEvent.parseFrom(content) ?: return
        updateOrInsertGroupDatabase(event.group)
        val executor = event.executor
        // The group record is already updated at this point; reviews the current user performed
        // produce no reply and are not forwarded.
        if (isCurrentUser(executor.id)) {
            return
        }
        val gmGroup = GmGroup(event.group.gid, event.group.name)
        val gmAdmin = GmUser(executor.id, getAdminLevelForRole(executor.roleValue), executor.name, getAliasFromCache(event.group.gid, executor.id))
        val groupHelperDao = Dao.instance.groupHelperDao
        val loadAll = groupHelperDao?.loadAll()
        for (member in event.memsList) {
            // Approved maps to APPROVED, Refused or UNRECOGNIZED to REJECTED, and Pending or
            // anything else to NORMAL.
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

            LogUtils.l("yb->加群回复--gid:${event.group.gid}--uid:${member.id}")

            // The rows are loaded once before the loop, so a row deleted here still appears in
            // loadAll for later members.
            val findGroupInfo = loadAll?.firstOrNull { it.gid == event.group.gid && it.uid == member.id }
            //数据库已经存在,如果中间有别的人将自己自己审核拒绝了  后面这个人同意  也不会产生消息
            val isCanDotAgin: Boolean = findGroupInfo != null
            // The existing row is deleted before the reply is handled, so one helper entry is left
            // per gid and uid.
            if (isCanDotAgin || isCurrentUser(member.id)) {
                findGroupInfo?.let {
                    Dao.instance.groupHelperDao?.deleteSuspend(it)
                }
                LogUtils.F("yb->加群回复--")
                val gmInviteApplyReviewMeta = GMInviteApplyReviewMeta(gmAdmin, GmUser(
                    member.id, GmUserLevel.NORMAL.level, member.name,
                    getAliasFromCache(event.group.gid, member.id)
                ), gmGroup, isModeratorSync)
                GroupHelpUtils.handleGroupApplyReply(
                    message.mid.toByteArray(),
                    event.group.gid,
                    member.id,
                    gmInviteApplyReviewMeta.status, gmInviteApplyReviewMeta.convertMeta(),
                    needNotify = !isCanDotAgin || mode != FLAG_MASK)
                // This runs once for each member that matched.
                if (PRIME_MODULUS == mode && !MuteConfigGetter.isMuted()) {
                    INotification.notifyWithRouter("")

                }
            }
        }

        // This still runs when no member matched.
        forwardGroupSettingQuery(mode, iProxy)
    }

}
