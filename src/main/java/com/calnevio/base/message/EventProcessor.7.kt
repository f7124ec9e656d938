package com.calnevio.base.message

import com.calnevio.base.bean.serialize.AddMemberMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupListCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.notification.INotification
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg

class EventProcessor {

    companion object {
        const val PRIME_MODULUS = 65521
    }

    // ---- 加入群聊 -------------------------------------------------------------------------

    private suspend fun processGroupJoinEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>,
        isLargeGroup: Boolean
    ) {
        val event = PbGroup.GroupJoinQueryEvent.parseFrom(content) ?: return
        GroupListCache.resetTime()
        val gid = event.group.gid
        updateOrInsertGroupDatabase(event.group)

        val exeUserName = event.executor.name
        val alias = getAliasFromCache(gid, event.executor.id)
        val exeUser = NotificationUser(event.executor.id, exeUserName, alias)
        val userList = fetchNotificationUsers(gid, event.memsList)
        val adminLevel = mapGroupRole(event.executor.roleValue)
        val meta = AddMemberMeta(gid, exeUser, adminLevel, userList)
        val meJson = meta.toContainer()
        val mid = message.mid.toByteArray()
        // The join notice is saved for every join event. Only the group helper entry below depends
        // on who was added and who added them.
        saveMetaNotifyUiIgnorePostEvent(gid, event.executor.id, mid, meJson, mode, iProxy)
        // 只有当前用户在被加入的成员中才需要通知群助手
        val oneTrue = event.memsList.firstOrNull { isCurrentUser(it.id) }
        if (oneTrue == null) return
        // 当前用户自己拉人进群不需要通知群助手
        if (isCurrentUser(event.executor.id)) return
        val gmGroupInfo = GmGroup(
            groupId = gid,
            groupName = event.group.name
        )
        val gmUserExe = GmUser(
            userId = event.executor.id,
            admin = getAdminLevelForRole(event.executor.roleValue),
            nickname = exeUser.name,
            alias = getAliasFromCache(gid, event.executor.id)
        )
        val groupsMeta = GMInviteMeta(gmUserExe, gmGroupInfo, "", GmStatus.NORMAL.value)
        // The helper entry is keyed by the message id bytes, the group and the executor's uid.
        val hash = mid
        val gidL = gid
        val uidL = event.executor.id
        val status = groupsMeta.status
        val meta2 = groupsMeta.convertMeta()
        GroupHelpUtils.saveGroupHelperData(hash, gidL, uidL, status, meta2)
        finishGroupEvent(mode, iProxy)
    }

    // ---- 入群问答 --------------------------------------------------------------------------

    private suspend fun processGroupJoinProblemEvent(
        message: PbMsg.MsgMessageContent,
        content: ByteArray,
        mode: Int,
        iProxy: IConversationProxy<ConversationUiListener>
    ) {
        val event = PbGroup.GroupJoinProblemQueryEvent.parseFrom(content)
        updateOrInsertGroupDatabase(event.group)
        val uid = event.fid
        val groupInfo = GmGroup(
            groupId = event.group.gid,
            groupName = event.group.name
        )
        val gid = event.group.gid
        val nicknameGroup = event.name

        val alias = getAliasFromCache(gid, uid)
        val gmUser = GmUser(
            userId = uid,
            admin = 0,
            nickname = nicknameGroup,
            alias = alias
        )
        val aToBProblem = GmAtoBProblemMeta(
            userA = gmUser,
            groups = groupInfo,
            problem = event.group.detail.problem
        )
        val gidJoinHelper = event.group.gid
        var uidJoinHelper: Long
        val mid = message.mid.toByteArray()
        // The duplicate lookup uses the stamp parsed from the mid bytes, while the save below is
        // given the raw bytes.
        val midDouble = IdUtils.parseMidStamp(mid)
        // The helper record is keyed by the current user's uid, not the applicant's fid, so the
        // lookup and the save use the same key.
        uidJoinHelper = ConversationHelper.getSelfUid()
        val filterMessage = Dao.groupHelperDao?.findByHashGidUid(
            mid = midDouble, gid = gidJoinHelper, uid = uidJoinHelper
        )
        // In mode 65522 the event is dropped if a helper record for this message, group and
        // current user already exists. Other modes save the record again.
        if (mode == 65522 && filterMessage != null) return
        val status = aToBProblem.status
        val meta = aToBProblem.convertMeta()
        GroupHelpUtils.saveGroupHelperData(
            mid = mid,
            gid = gidJoinHelper,
            uid = uidJoinHelper,
            status = status,
            metaData = meta
        )

        // The popup appears only when mode equals PRIME_MODULUS and mute is off. Other modes store
        // the record without alerting.
        if (PRIME_MODULUS == mode) {
            // 入群问答弹窗提醒
            if (!MuteConfigGetter.isMuteEnabled()) {
                INotification.showDefault("")
            }
        }

        finishGroupEvent(mode, iProxy)
    }
}
