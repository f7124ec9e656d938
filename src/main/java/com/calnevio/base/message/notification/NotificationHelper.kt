/*
 * Builds group notification messages, stores each one as a row in the group conversation table,
 * and can push it to registered UI listeners on the main thread. The role-name helpers turn member
 * types, numeric role codes or protobuf roles into localized labels, and return an empty string
 * when nothing matches. The name helpers prefer a group-specific display name and fall back to the
 * user cache. The invite flow splits a batch into joined and failed users, saves the joined
 * members, sends an add-member notice and then a failure notice through sendGroupNotice.
 * sendSilentNotice records a group setting change and also passes the group's ban-speak state to
 * group listeners.
 */
package com.calnevio.base.message.notification

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.AddMemberMeta
import com.calnevio.base.bean.serialize.GroupSettingMeta
import com.calnevio.base.bean.serialize.InviteSomebodyIntoGroupFailMeta
import com.calnevio.base.bean.serialize.NotificationConvert
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NotificationHelper {

    /** The object itself, for callers that write NotificationHelper.instance. */
    @JvmField
    val instance: NotificationHelper = this

    /**
     * The checks run in order, root first, then super admin, then normal admin, so a type that
     * passes more than one check gets the earlier label; any other type gives an empty string.
     */
    fun getMemberRoleName(memberType: Int): String {
        return when {
            GroupMemberType.isRoot(memberType) -> UiUtil.getString2(R.string.group_owner)
            GroupMemberType.isSuperAdmin(memberType) -> UiUtil.getString2(R.string.super_administrator)
            GroupMemberType.isNormalAdmin(memberType) -> UiUtil.getString2(R.string.group_manager)
            else -> ""
        }
    }

    /**
     * Uses the group member bundle's showName when it is non-empty; otherwise it loads the user
     * through UserCache and uses that showName, and returns an empty string when both are missing.
     */
    suspend fun getGroupShowName(gid: Long, uid: Long): String {
        val bundle = GroupMemberCache.getBundle(gid, uid)
        var name = bundle?.showName ?: ""
        if (name.isNotEmpty()) {
            return name
        }
        val userFrom = UserCache.getOrLoad(uid)
        name = userFrom?.showName ?: ""
        return name
    }

    suspend fun getUserShowName(uid: Long): String {
        val userFrom = UserCache.getOrLoad(uid)
        return userFrom?.showName ?: ""
    }

    /**
     * Only codes 1, 2 and 4 have labels, and code 4 is the super administrator, not code 3; for
     * example, roleCode 3 falls to the else branch and returns an empty string.
     */
    fun getRoleNameByCode(roleCode: Int): String {
        return when (roleCode) {
            1 -> UiUtil.getString2(R.string.group_owner) // 。群主
            2 -> UiUtil.getString2(R.string.group_manager)// "。管理员"
            4 -> UiUtil.getString2(R.string.super_administrator)// "。超级管理员"

            else -> ""
        }
    }

    /**
     * GR_Admin alone depends on isSuperAdmin, which picks the super administrator or the manager
     * label; every role other than GR_Root and GR_Admin returns an empty string.
     */
    fun getGroupRoleName(role: PbTypes.GroupRoles, isSuperAdmin: Boolean): String {
        return when (role) {
            PbTypes.GroupRoles.GR_Root -> UiUtil.getString2(R.string.group_owner) // 。群主
            PbTypes.GroupRoles.GR_Admin -> if (isSuperAdmin) {
                UiUtil.getString2(R.string.super_administrator) // 。超级管理员
            } else {
                UiUtil.getString2(R.string.group_manager) // 。管理员
            }

            else -> ""
        }
    }

    suspend fun sendGroupNotice(
        gid: Long,
        convert: NotificationConvert,
        needTime: Boolean = false,
        notify: Boolean = false,
    ) {
        val midBytes: ByteArray = IdUtils.nextMidBytes
        // userUploadTime is 0 unless needTime is set, in which case it is the local clock, not the
        // server time used for sendTime.
        val ts: Long = if (needTime) TimeUtils.getNowMills() else 0
        // The row's key is read from the same bytes as its mid, so the two always identify the
        // same message.
        val mid = IdUtils.readLong(midBytes)
        val fromUid: Long = ApiDelegate.getUid()
        // The mt column stores this packed value, while the type column and the UI message carry
        // the raw 50001.
        val type: Int = IdUtils.packMt(0, 50001)
        val sendTime: Long = ServerSync.getServerTime()
        val contentBytes: ByteArray = convert.convertMeta().serialize().toByteArray()

        // 1. 构建消息表实体
        val conv: ConversationGroupTable = ConversationGroupTable(
            gid = gid,
            key = mid,
            mid = midBytes,
            fromUid = fromUid,
            mt = type,
            type = 50001,
            msgContent = contentBytes,
            timestamp = sendTime,
            sendStatus = 0,
            userUploadTime = ts,
        )

        // If the DAO is null the insert is skipped without an error, and the method still goes on
        // to notify when notify is set.
        Dao.getConversationGroupDao()?.insertSuspend(conv)
        // Without notify the notice is only stored, and the UI learns of it only when it next
        // reads from the database.
        if (!notify) {
            return
        }
        // 2. 构建 MessageContent，用于 UI 通知
        val msg: MessageContent = MessageContent(
            uid = conv.fromUid,
            mid = conv.mid,
            key = conv.key,
            time = conv.timestamp,
            type = conv.type,
            sendStatus = conv.sendStatus,
            notification = convert.toContainer(),
        )

        val message: MessagePayload = MessagePayload(
            conversationType = 3,
            conversationId = gid,
            message = msg,
        )
        // Listener callbacks run on the Main dispatcher, and the listener set is chosen by
        // typeThreeId(gid), which goes with conversationType 3 in the payload.
        withContext(Dispatchers.Main) {
            // 通知全局
            val list = ConversationMessageProcessor.getInstance().getUiListeners(
                IdUtils.typeThreeId(gid)
            )
            list?.forEach {
                it.onMessagesAdded(message)
            }
        }
    }

    suspend fun sendNoticeByPullUserToGroupError(
        gid: Long,
        beFrom: List<PbTypes.IdTagName>?,
    ) {
        // A null or empty failure list sends nothing.
        if (beFrom.isNullOrEmpty()) {
            return
        }

        // For each failed user, the cached showName is used when it is non-empty; otherwise the
        // name from the incoming IdTagName is kept, and the id and tag are copied unchanged. The
        // lookups run one after another.
        val beFromGroup: List<PbTypes.IdTagName> = beFrom.map { item ->
            val userFrom = UserCache.getOrLoad(item.id)
            val name = userFrom?.showName ?: ""
            PbTypes.IdTagName.newBuilder()
                .setId(item.id)
                .setName(name.takeIf { it.isNotEmpty() } ?: item.name)
                .setTag(item.tag)
                .build()
        }

        val convert = InviteSomebodyIntoGroupFailMeta(
            gid = gid,
            failList = beFromGroup
        )
        sendGroupNotice(gid, convert, notify = true)
    }

    suspend fun sendNoticeByPullUserToGroupSuccessAndError(
        gid: Long,
        successUser: List<UserTable>,
        curMemRole: Int,
        beFrom: List<PbTypes.IdTagName>?,
    ) {
        // Works on a copy so the caller's list is left untouched.
        val successUserCal: MutableList<UserTable> = successUser.toMutableList()
        //去除邀请失败的用户
        beFrom?.forEach {
            val userTable = successUserCal.firstOrNull { item ->
                it.id == item.uid
            }
            if (userTable == null) {
                return@forEach
            }
            successUserCal.remove(userTable)
        }
        // When every invited user failed, no members are saved and no add-member notice is sent.
        if (successUserCal.isNotEmpty()) {
            // 存入数据库
            GroupDbHelper.saveGroupMember(gid, successUserCal)
            // The inviter shown in the notice is always the logged-in user from SpUserHelper, with
            // an empty alias.
            val curUserFrom = NotificationUser(
                uid = SpUserHelper.uid,
                name = SpUserHelper.nickname,
                alias = ""
            )
            // 通知
            val beFromRole = GroupHelpUtils.mapRoleToCode(curMemRole)
            val beFromGroup: MutableList<NotificationUser> = mutableListOf<NotificationUser>()
            successUserCal.forEach { item ->
                beFromGroup.add(
                    NotificationUser(
                        uid = item.uid,
                        name = item.nickname,
                        alias = item.showNameId
                    )
                )
            }
            val convert = AddMemberMeta(
                gid = gid,
                user = curUserFrom,
                level = beFromRole,
                members = beFromGroup
            )
            sendGroupNotice(gid, convert, notify = true)
        }
        // The failure notice is sent after the add-member notice, so in a mixed batch the failures
        // show up second.
        if (beFrom.isNullOrEmpty()) {
            return
        }
        sendNoticeByPullUserToGroupError(gid, beFrom)
    }

    suspend fun sendSilentNotice(
        gid: Long,
        enableTime: Int,
        showName: Boolean,
        groupInfo: GroupInfoTable? = null,
    ) {
        val fromUid = SpUserHelper.uid
        val from = NotificationUser(
            uid = fromUid,
            name = SpUserHelper.nickname,
            alias = ""
        )
        // levelName is always the group owner label, whatever the sender's actual role is.
        val convert = GroupSettingMeta(
            type = enableTime,
            toggle = showName,
            user = from,
            levelName = UiUtil.getString2(R.string.group_owner)
        )
        val container = convert.toContainer()
        val midBytes: ByteArray = IdUtils.nextMidBytes
        // The timestamp comes from the time embedded in the new mid, not from ServerSync as in
        // sendGroupNotice.
        val time: Long = Mid.parse(midBytes).time

        val messageBean = ConversationHelper.buildGroupNotificationTable(
            gid, fromUid, midBytes, time,
            container
        )

        Dao.getConversationGroupDao()?.insertSuspend(messageBean)
        // 2. 构建 MessageContent，用于 UI 通知
        val userFrom = UserCache.getOrLoad(fromUid)
        val msg = MessageContent(
            uid = fromUid,
            user = userFrom,
            mid = midBytes,
            key = IdUtils.readLong(midBytes),
            time = messageBean.timestamp,
            type = 50001,
            notification = container
        )
        val message = MessagePayload(
            conversationType = 3,
            conversationId = gid,
            message = msg
        )
        // Uses the given group info, or else loads it from the database; if neither is available
        // the method returns after the insert, and no listener is told about the message.
        var expr = groupInfo ?: Dao.getGroupInfoDao()?.loadGroupInfo(gid)
        if (expr == null) {
            return
        }

        val isBanSpeak = expr.isBanSpeak()
        withContext(Dispatchers.Main) {
            // 通知全局
            val list = ConversationMessageProcessor.getInstance().getUiListeners(
                Qid.calcChecksum(
                    3,
                    gid
                )
            )
            list?.forEach {
                it.onMessagesAdded(message)
            }

            // 通知群设置变化
            val listGroup = ConversationMessageProcessor.getInstance().getGroupListeners(
                gid
            )
            // Group listeners get only the ban-speak flag read from the group info above.
            listGroup?.forEach {
                it.onGroupStateChanged(isBanSpeak)
            }
        }


    }
}
