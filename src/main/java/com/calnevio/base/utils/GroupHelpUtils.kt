/*
 * Keeps group-notification records in the group helper table and the single conversation-list row
 * that summarises them, and maps group role values to labels, codes, colours and a sectioned group
 * list. Each helper row stores its notification as serialized GmMeta. The bulk routines read every
 * row, decode it through GmMeta.fromJson and unSerializeConverter, and match join or invite
 * applications by group id and user ids. They then delete rows or change status through
 * updateHelperStatus. Writers insert a row, then create or update the conversation row keyed by
 * IdUtils.typeFourId() (id 6001, type 4), then call GroupNotificationPoster listeners.
 */
package com.calnevio.base.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat

import com.calnevio.base.bean.FirstNode
import com.calnevio.base.bean.SecondNode
import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GMInviteMeta
import com.calnevio.base.bean.serialize.GMInviteReviewMeta
import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GmAtoBProblemMeta
import com.calnevio.base.bean.serialize.GmGroup
import com.calnevio.base.bean.serialize.GmMeta
import com.calnevio.base.bean.serialize.GmMeteConverter
import com.calnevio.base.bean.serialize.GmStatus
import com.calnevio.base.bean.serialize.GmUser
import com.calnevio.base.bean.serialize.GmUserLevel
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.GroupHelperTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.GroupNotificationPoster
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.blankj.utilcode.util.GsonUtils

object GroupHelpUtils {


    /** This object, for callers that write `GroupHelpUtils.instance`. */
    @JvmField
    val instance: GroupHelpUtils = this

    /**
     * The argument is truncated with toInt() and tested as a role value in the order owner, super
     * admin, admin. The first predicate that matches wins, and any other value gives an empty
     * string.
     */
    fun getMemberRoleName(gid: Long): String {
        return if (GroupMemberType.isRoot(gid.toInt())) {
            UiUtil.instance.getString2(R.string.group_owner)
        } else if (GroupMemberType.isSuperAdmin(gid.toInt())) {
            UiUtil.instance.getString2(R.string.super_administrator)
        } else if (GroupMemberType.isAdmin(gid.toInt())) {
            "管理员"
        } else {
            ""
        }
    }

    /**
     * Looks up the current user's admin level in this group, using 0 when the member DAO is
     * absent. It turns that level into a GroupRole: 12 for the owner, 8 for an admin, 0 otherwise.
     * The admin check runs second and overwrites gRole, so a level that passes both predicates
     * ends up as 8. mapRoleToCode reads these same 12/8 values.
     */
    suspend fun getMyRole(gid: Long): PbTypes.GroupRole {
        return run {
            val dao = Dao.groupMemberInfoDao
            val adminLevel = dao?.queryAdminLevel(gid, SpUserHelper.instance.getUid()) ?: 0
            var gRole = if (GroupMemberType.isRoot(adminLevel)) 12 else 0
            gRole = if (GroupMemberType.isAdmin(adminLevel)) 8 else gRole
            PbTypes.GroupRole.newBuilder()
                .setId(SpUserHelper.instance.getUid())
                .setName(SpUserHelper.instance.getNickname2())
                .setRoleValue(gRole)
                .build()
        }
    }

    suspend fun saveGroupHelperData(
        mid: ByteArray,
        gid: Long,
        executorId: Long,
        status: Int,
        converter: GmMeta,
        noCheckMid: Boolean = false,
        ifAddCount: Boolean = true
    ) {
        // With noCheckMid every such row shares CONST_MID and CONST_HASH. exitGroupEvent deletes
        // by that hash, and those are the only helper rows it removes. The row time still comes
        // from the real mid.
        val realMid = if (noCheckMid) GroupHelperTable.CONST_MID else mid
        val realHash = if (noCheckMid) GroupHelperTable.CONST_HASH else IdUtils.hash64(mid)
        val groupHelperTable = GroupHelperTable(
            mid = realMid,
            time = Mid.fromBytes(mid).time,
            hash = realHash,
            gid = gid,
            executed = executorId,
            status = status,
            meta = converter.serialize(),
            delStatus = 0
        )
        // When the helper DAO is null nothing is stored, but the conversation row below is still
        // updated and listeners are still notified.
        Dao.groupHelperDao?.insertSuspend(groupHelperTable)
        val typeFourId = IdUtils.typeFourId()
        val conversationBySuspend = Dao.conversationListDao?.getConversation(typeFourId)
        if (conversationBySuspend != null) {
            // Lets a caller refresh the preview text and timestamp without raising the unread
            // count.
            if (ifAddCount) {
                conversationBySuspend.count++
            }
            val unSerializeConverter = converter.unSerializeConverter()
            // The preview comes from the decoded converter, and an empty string is used when the
            // meta cannot be decoded.
            val msgDisplay = unSerializeConverter?.formatUiContent() ?: ""
            conversationBySuspend.lastMsgDisplay = msgDisplay
            conversationBySuspend.lastTimestamp = groupHelperTable.time
            Dao.conversationListDao?.updateSuspend(conversationBySuspend)
        }else{
            // The first notification creates the summary row. Its id 6001 and type 4 are the pair
            // that refreshGroupConversation signals as Qid(4, 6001L), and the count starts at 1 or
            // 0 according to ifAddCount.
            val tc = ConversationListTable(
                id = 6001L,
                qid = typeFourId,
                type = 4,
                nickname = UiUtil.instance.getString2(R.string.group_notification),
                lastTimestamp = groupHelperTable.time,
                isTop = false,
                lastMsgDisplay = GmMeta.serializeUiFromJson(groupHelperTable.meta),
                count = if (ifAddCount) 1 else 0,
            )
            Dao.conversationListDao?.insertSuspend(tc)
        }
        GroupNotificationPoster.instance.notifyListener()
    }

    /**
     * Deletes the join or invite application rows for group gid that match any entry in applies.
     * The cost is rows × applies, and an empty applies list deletes nothing. For a join apply the
     * executor must equal the apply's uid. For an invite apply the executor must equal eid and the
     * executed user must equal uid. Rows whose meta fails to decode are skipped.
     */
    suspend fun clearAllHelperDb(gid: Long, applies: List<GroupApplyBean>) {
        val all = Dao.groupHelperDao?.getAll()
        if (all.isNullOrEmpty()) return
        all.forEach {
            val fromJson = GmMeta.fromJson(it.meta)
            if (fromJson != null) {
                val meteConverter = fromJson.unSerializeConverter()
                if (meteConverter != null) {
                    applies.forEach { groupApply ->
                        if (meteConverter is GMJoinApplyMeta) {
                            if (meteConverter.group.id == gid && meteConverter.executor.id == groupApply.uid) {
                                Dao.groupHelperDao?.deleteSuspend(it)
                            }
                        } else if (meteConverter is GMInviteApplyMeta) {
                            if (meteConverter.group.id == gid && meteConverter.executor.id == groupApply.eid && meteConverter.executed.id == groupApply.uid) {
                                Dao.groupHelperDao?.deleteSuspend(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets state on the matching rows. A join apply matches when its executor is the invitee. An
     * invite apply matches when its executor is the inviter and its executed user is the invitee.
     */
    suspend fun groupHelperUpdateState(gid: Long, inviterId: Long, inviteeId: Long, state: Int) {
        val all = Dao.groupHelperDao?.getAll()
        if (all.isNullOrEmpty()) return
        all.forEach {
            val fromJson = GmMeta.fromJson(it.meta)
            if (fromJson != null) {
                val meteConverter = fromJson.unSerializeConverter()
                if (meteConverter != null) {
                    if (meteConverter is GMJoinApplyMeta) {
                        if (meteConverter.group.id == gid && meteConverter.executor.id == inviteeId) {
                            updateHelperStatus(meteConverter, it, state)
                        }
                    } else if (meteConverter is GMInviteApplyMeta) {
                        if (meteConverter.group.id == gid && meteConverter.executor.id == inviterId && meteConverter.executed.id == inviteeId) {
                            updateHelperStatus(meteConverter, it, state)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same matching as clearAllHelperDb, but instead of deleting it marks the matched
     * rows with the status that GmStatus maps from GAS_Ignored.
     */
    suspend fun rejectAllHelperDb(gid: Long, applies: List<GroupApplyBean>) {
        val all = Dao.groupHelperDao?.getAll()
        if (all.isNullOrEmpty()) return
        all.forEach {
            val fromJson = GmMeta.fromJson(it.meta)
            if (fromJson != null) {
                val meteConverter = fromJson.unSerializeConverter()
                if (meteConverter != null) {
                    applies.forEach { groupApply ->
                        val asStatus = GmStatus.asStatus(PbGroup.GroupApplyStatus.GAS_Ignored).value
                        if (meteConverter is GMJoinApplyMeta) {
                            if (meteConverter.group.id == gid && meteConverter.executor.id == groupApply.uid) {
                                updateHelperStatus(meteConverter, it, asStatus)
                            }
                        } else if (meteConverter is GMInviteApplyMeta) {
                            if (meteConverter.group.id == gid && meteConverter.executor.id == groupApply.eid && meteConverter.executed.id == groupApply.uid) {
                                updateHelperStatus(meteConverter, it, asStatus)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the group's local data in order: the constant-hash helper rows, circle info, member
     * rows, the member cache entry and the group row. Only then does it tell record observer 1, on
     * the main thread, that the type-three conversation for gid has finished.
     */
    suspend fun exitGroupEvent(gid: Long) {
        Dao.groupHelperDao?.deleteByHashAndGid(GroupHelperTable.CONST_HASH, gid)
        Dao.groupCircleInfoDao?.deleteByGid(gid)
        Dao.groupMemberInfoDao?.deleteByGroupId(gid)
        GroupMemberCache.instance.invalidate(gid)
        Dao.groupInfoDao?.deleteGroup(gid)
        withContext(Dispatchers.Main) {
            val recordObserver = ConversationMessageProcessor.getInstance().recordObservable.getObserver(1)
            recordObserver?.onRecordFinished(Qid.CREATOR.createTypeThree(gid))
        }
    }

    @WorkerThread
    @Throws(InvalidProtocolBufferException::class)
    fun handleFriendRejectedGroup(message: PbMsg.MsgMessageContent, mc: ByteArray) {
        /**
         * 处理收到我拉取好友问题进群，好友拒绝的群通知
         */
        LogUtils.i("处理收到我拉取好友问题进群，好友拒绝的群通知")
        // A malformed payload makes parseFrom throw InvalidProtocolBufferException, which the
        // function declares. Only event type 1 is handled further.
        val gmEvent = PbGroupEx.UDGroupEvent.parseFrom(mc) ?: return
        val actionValue = gmEvent.etValue
        if (actionValue != 1) return // 不相关的消息
        // 解析事件中的用户ID和群ID
        val targetUser = gmEvent.user
        val targetGroup = gmEvent.group
        val eventGroup =
            GmGroup(targetGroup.id, targetGroup.name, targetGroup.avatar)
        val eventUser =
            GmUser(
                targetUser.id, GmUserLevel.NORMAL.level, targetUser.name, ""
            )
        // Stores the event as an invite-review meta with REJECTED status. The user gets NORMAL
        // level and an empty fourth field because the event does not supply one.
        val actionMessage = GMInviteReviewMeta(
            eventUser, eventGroup, GmStatus.REJECTED.value
        )
        val mid = message.mid.toByteArray()
        val groupId = targetGroup.id
        val executedId = targetUser.id
        val status: Int = actionMessage.status
        val converterData = actionMessage.convertMeta()
        val hash = IdUtils.hash64(mid)
        // Returns early when a row with the same mid hash, group and user already exists, so a
        // redelivered message is neither stored nor counted twice.
        val friend_reject = Dao.groupHelperDao?.findByHashGidUid(hash, groupId, executedId)
        if (friend_reject != null) return
        val appliedMessage = GroupHelperTable(
            mid = mid,
            time = Mid.fromBytes(mid).time,
            hash = hash,
            gid = groupId,
            executed = executedId,
            status = status,
            meta = converterData.serialize(),
            delStatus = 0
        )
        // Uses the blocking DAO variants, which is why the function is marked @WorkerThread.
        Dao.groupHelperDao?.insert2(appliedMessage)
        val groupTid = IdUtils.typeFourId()
        // Set only when an existing conversation row was actually updated. If the DAO is null or
        // no row exists, the branch below inserts one instead.
        var updated = false
        with(Dao.conversationListDao) {
            val friendTableByTid = this?.getConversationBlocking(groupTid)
            if (friendTableByTid != null) {
                // Unlike saveGroupHelperData, this path always increments the unread count.
                friendTableByTid.count++
                val unSerializeConverter = converterData.unSerializeConverter()
                val msgDisplay = unSerializeConverter?.formatUiContent() ?: ""
                friendTableByTid.lastMsgDisplay = msgDisplay
                friendTableByTid.lastTimestamp = appliedMessage.time
                Dao.conversationListDao?.let {
                    it.update(friendTableByTid)
                    updated = true
                }
            }
        }
        if (updated.not()) {
            val appliedConversation = ConversationListTable(
                id = 6001L,
                qid = groupTid,
                type = 4,
                nickname = UiUtil.instance.getString2(R.string.group_notification),
                lastTimestamp = appliedMessage.time,
                isTop = false,
                lastMsgDisplay = GmMeta.serializeUiFromJson(appliedMessage.meta),
                count = 1
            )
            Dao.conversationListDao?.insert2(appliedConversation)
        }
        // Refreshes the conversation UI on the main thread, then notifies the listeners from the
        // current thread.
        UiUtil.instance.runOnMainThread {
            refreshGroupConversation()
        }
        GroupNotificationPoster.instance.notifyListener()
    }

    /**
     * Signals a state change for Qid(4, 6001L), the same type and id as the summary conversation
     * row created above.
     */
    private fun refreshGroupConversation() {
        ConversationMessageProcessor.getInstance().recordObservable
            .onRecordStateChanged(
                Qid(
                    4,
                    6001L
                ), true
            )

    }

    private fun toIdTagName(idName: PbTypes.IdName, tagValue: Long): PbTypes.IdTagName {
        return PbTypes.IdTagName.newBuilder()
            .setId(idName.id)
            .setName(idName.name)
            .setTag(tagValue)
            .build()
    }

    /**
     * Appends one IdTagName per listed user to failList and never clears it. The tag is a distinct
     * power of two for each list: nonfound 1, nonfriends 2, noncnts 4, nonrejections 8, nonvips
     * 16, nongrades 32, inviteEnsure 64. A user in two lists is added twice with different tags.
     * Both response types are handled identically, and null or any other message adds nothing.
     */
    fun collectFailedIds(
        message: MessageLite?,
        failList: MutableList<PbTypes.IdTagName>
    ) {
        if (message is PbGroup.GroupJoinApplyQueryResponse) {
            message.nonfriendsList.forEach {
                failList.add(toIdTagName(it, 2L))
            }

            message.nonrejectionsList.forEach {
                failList.add(toIdTagName(it, 8L))
            }
            message.nonfoundList.forEach {
                failList.add(toIdTagName(it, 1L))
            }
            message.nonvipsList.forEach {
                failList.add(toIdTagName(it, 16L))
            }
            message.nongradesList.forEach {
                failList.add(toIdTagName(it, 32L))
            }
            message.noncntsList.forEach {
                failList.add(toIdTagName(it, 4L))
            }
            message.inviteEnsureList.forEach {
                failList.add(toIdTagName(it, 64L))
            }
        }
        if (message is PbGroup.GroupJoinQueryResponse) {
            message.nonfriendsList.forEach {
                failList.add(toIdTagName(it, 2L))
            }
            message.nonrejectionsList.forEach {
                failList.add(toIdTagName(it, 8L))
            }
            message.nonfoundList.forEach {
                failList.add(toIdTagName(it, 1L))
            }
            message.nonvipsList.forEach {
                failList.add(toIdTagName(it, 16L))
            }
            message.nongradesList.forEach {
                failList.add(toIdTagName(it, 32L))
            }
            message.noncntsList.forEach {
                failList.add(toIdTagName(it, 4L))
            }
            message.inviteEnsureList.forEach {
                failList.add(toIdTagName(it, 64L))
            }
        }
    }

    /**
     * Exact values only: 0 and 4096 give jt_none, 4352 gives jt_join_root, 4368 gives
     * jt_join_member. Any other value, for example 4353, gives group_join_style_limit.
     */
    fun getJoinStyleText(style: Int): String {
        return when (style) {
            4096, 0 -> {
                UiUtil.instance.getString2(R.string.jt_none)
            }
            4352 -> {
                UiUtil.instance.getString2(R.string.jt_join_root)
            }
            4368 -> {
                UiUtil.instance.getString2(R.string.jt_join_member)
            }
            else -> {
                UiUtil.instance.getString2(R.string.group_join_style_limit)
            }
        }
    }

    /**
     * Writes state into the meta of the four known converter types. The row's status column
     * changes for any type. The meta is then re-serialized, so the stored JSON and the column stay
     * in step before the row is updated.
     */
    suspend fun updateHelperStatus(
        meteConverter: GmMeteConverter,
        it: GroupHelperTable,
        state: Int
    ) {
        // 修改状态后更新数据库
        if (meteConverter is GMJoinApplyMeta) {
            meteConverter.status = state
        } else if (meteConverter is GMInviteApplyMeta) {
            meteConverter.status = state
        } else if (meteConverter is GmAtoBProblemMeta) {
            meteConverter.status = state
        } else if (meteConverter is GMInviteMeta) {
            meteConverter.status = state
        }
        it.status = state
        it.meta = meteConverter.convertMeta().serialize()
        Dao.groupHelperDao?.updateSuspend(it)
    }

    /**
     * Splits rows by age against the server clock, not the device clock. getTimeSpan with unit
     * 86400000 gives whole days, so a row 4 days old (span 4) is deleted, while one 2.9 days old
     * (span 2) is kept with delStatus set to 1.
     */
    suspend fun delAllGroupNotification() {
        val list = Dao.groupHelperDao?.getAll()
        if (list.isNullOrEmpty()) return
        val oldList = mutableListOf<GroupHelperTable>()
        val updateList = mutableListOf<GroupHelperTable>()
        val currentTime = ServerSync.instance.getServerTime()
        list.forEach {
            if (TimeUtils.getTimeSpan(it.time, currentTime, 86400000) >= 3) { //超过三天的通知
                oldList.add(it)
            } else {
                it.delStatus = 1
                updateList.add(it)
            }
        }
        if (oldList.isNotEmpty()) {
            Dao.groupHelperDao?.deleteAllSuspend(oldList)
        }
        if (updateList.isEmpty()) return
        Dao.groupHelperDao?.updateAllSuspend(updateList)
    }

    /**
     * Non-suspending counterpart of delAllGroupNotification. It applies the same three-day rule
     * through fetchAll, deleteAll and updateAll.
     */
    fun cleanExpiredHelpers() {
        val list = Dao.groupHelperDao?.fetchAll()
        if (list.isNullOrEmpty()) return
        val oldList = mutableListOf<GroupHelperTable>()
        val updateList = mutableListOf<GroupHelperTable>()
        val currentTime = ServerSync.instance.getServerTime()
        list.forEach {
            if (TimeUtils.getTimeSpan(it.time, currentTime, 86400000) >= 3) { //超过三天的通知
                oldList.add(it)
            } else {
                it.delStatus = 1
                updateList.add(it)
            }
        }
        if (oldList.isNotEmpty()) {
            Dao.groupHelperDao?.deleteAll(oldList)
        }
        if (updateList.isNotEmpty()) {
            Dao.groupHelperDao?.updateAll(updateList)
        }
    }

    /**
     * Takes the role values built by getMyRole: 12 maps to 1, and 8 maps to 2, or to 4 when
     * isAdminGroup is set. Every other value, including 0, maps to 3.
     */
    fun mapRoleToCode(role: Int, isAdminGroup: Boolean = false): Int {
        return when (role) {
            12 -> 1 // 群主
            8 -> if (isAdminGroup) 4 else 2 // 管理员
            else -> 3 // 普通成员
        }
    }

    /**
     * 创建带颜色的UI图标
     */
    fun createBatIdBackground(
        context: Context,
        batId: Int
    ): Drawable? {
        try {
            // mutate() gives this drawable its own state, so the colour and alpha set below do not
            // change other users of the same resource.
            val mDrawable = ContextCompat.getDrawable(context, R.drawable.icon_batid_background)
            // A missing drawable or one of another type makes this cast throw. The exception is
            // caught and null is returned.
            val drawable = mDrawable?.mutate() as GradientDrawable
            drawable.setColor(batId)
            // Alpha 30 out of 255 gives roughly 12% opacity for the batId colour.
            drawable.alpha = 30
            return drawable
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 权限文字颜色
     */
    fun applyRoleTextStyle(
        ofcTextView: TextView,
        useDefault: Boolean,
        ofc: Int,
        rt: Boolean
    ) {

        // Without rt the label always gets white text on the blue background, whatever ofc is.
        if (!rt) {
            //无权限文字和背景配置
            ofcTextView.setTextColor(UiUtil.instance.getColor(R.color.color_FFFFFF))
            ofcTextView.setBackgroundResource(R.drawable.bg_corners_blue_2dp)
            return
        }

        // -0x1000000 is opaque black (0xFF000000) and -0x1 is 0xFFFFFFFF. The -1 that
        // getUserIdIfValid returns for a type of zero or below therefore lands in the -0x1 branch.
        when (val ofColor: Int = ofc) {
            -0x1000000 -> {
                //管理员黑色
                ofcTextView.setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
                ofcTextView.setBackgroundResource(R.drawable.icon_group_admin_background)
            }

            -0x1 -> {
                //用户没设置权限颜色
                if (useDefault) {
                    ofcTextView.setTextColor(
                        UiUtil.instance.getThemeColor(
                            ofcTextView.context,
                            R.attr.pretty_color
                        )
                    )
                    val strokeBackground =
                        createStrokeBackground(
                            ofcTextView.context,
                            UiUtil.instance.getThemeColor(ofcTextView.context, R.attr.pretty_color)
                        )
                    // If the stroke drawable cannot be built, the view keeps its current
                    // background.
                    strokeBackground?.let {
                        ofcTextView.background = it
                    }
                } else {
                    //设置群主和管理员
                    ofcTextView.setTextColor(UiUtil.instance.getColor(R.color.color_007EFA))
                    ofcTextView.setBackgroundResource(R.drawable.icon_group_admin_background)
                }

            }

            else -> {
                //群主还是管理员
                ofcTextView.setTextColor(ofColor)
                val drawable: Drawable? = createStrokeBackground(ofcTextView.context, ofColor)
                drawable?.let {
                    ofcTextView.background = drawable
                }
            }
        }
    }

    /**
     * Any type of zero or below short-circuits to -1 without calling parseColor. Otherwise uid is
     * passed to UserHelper.parseColor.
     */
    fun getUserIdIfValid(uid: Int,type:Int): Int {
        return if (type<=0) {
            -1
        } else {
            UserHelper.instance.parseColor(uid.toInt()).toInt()
        }
    }


    private fun createStrokeBackground(context: Context, batId: Int): Drawable? {

        try {
            // Works on a mutated copy so the stroke colour stays local. A failed load or cast
            // returns null.
            val mDrawable = ContextCompat.getDrawable(context, R.drawable.icon_group_background_red)
            val drawable = mDrawable?.mutate() as GradientDrawable
            drawable.setStroke(UiUtil.instance.dp2px(1.0f), batId)

            return drawable
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Builds expandable sections of groups by the caller's role. The pair's first value is true
     * when every section that was built has no real groups. Null or empty groups or roles return
     * false with an empty list.
     */
    fun matchGroupRole(groups: Map<Long, GroupInfoTable>?, roles: Map<Long, PbTypes.GroupRoles>?,extra:GroupListExtra): Pair<Boolean, List<BaseNode>> {
        val removeGid = extra.gids
        val queryBan = extra.isQueryBan()
        val onlyQueryRoot = extra.isOnlyQueryRoot()
        val expandOnly = extra.isExpandOnly()
        if (groups.isNullOrEmpty() || roles.isNullOrEmpty()) return false to listOf()
        var filterData: MutableList<GroupInfoTable?> = groups.values.toMutableList()

        // extra.gids is read as a JSON array of longs. Unparseable text becomes an empty list, so
        // nothing is excluded.
        val filterGids = if (removeGid.isEmpty()) {
            listOf()
        } else {
            tryOrNull { GsonUtils.getGson().fromJson(removeGid, Array<Long>::class.java).toList() } ?: listOf()
        }
        // Removes every group whose gid appears in the exclusion list. It stops at the first match
        // per group, costing groups × excluded ids.
        if (filterGids.isNotEmpty() && filterData.isNotEmpty()) {
            // 遍历 filterData 中的每个群
            val iterator = filterData.iterator()
            while (iterator.hasNext()) {
                val longValue = iterator.next()
                // 遍历 filterGids 中的每个 gid
                for (keywordValue in filterGids) {
                    if (longValue != null) {
                        if (longValue.gid == keywordValue) {
                            // 如果群 id 相等，则删除该群
                            iterator.remove()
                            break
                        }
                    }
                }
            }
        }
        if (queryBan) {
            // With queryBan only groups whose isAlwaysDisable() is true are kept.
            filterData = filterData.filter {  it!=null&&it.isAlwaysDisable() == true }.toMutableList()
        }
        // 根据 GroupRoles 分组
        val root: MutableList<Pair<PbTypes.GroupRoles, GroupInfoTable>> = mutableListOf()
        val admin: MutableList<Pair<PbTypes.GroupRoles, GroupInfoTable>> = mutableListOf()
        val member: MutableList<Pair<PbTypes.GroupRoles, GroupInfoTable>> = mutableListOf()

        filterData.forEach {
            if (it==null) return@forEach
            // A group missing from roles, or with any other role, goes into the member section
            // tagged GR_Guest.
            when (roles[it.gid]) {
                PbTypes.GroupRoles.GR_Root -> {
                    root.add(PbTypes.GroupRoles.GR_Root to it)
                }
                PbTypes.GroupRoles.GR_Admin -> {
                    // 管理员
                    admin.add(PbTypes.GroupRoles.GR_Admin to it)
                }
                PbTypes.GroupRoles.GR_Member -> {
                    // 成员
                    member.add(PbTypes.GroupRoles.GR_Member to it)
                }
                else -> {
                    // 游客，与成员放在同一组
                    member.add(PbTypes.GroupRoles.GR_Guest to it)
                }
            }
        }
        //最后返回列表
        val list = mutableListOf<BaseNode>()
        // An empty section still gets one placeholder SecondNode with an empty GroupInfoTable, so
        // its header has a child. The number after the group is the section index: 0 created, 1
        // managed, 2 joined.
        val rootNodes = if (root.isNotEmpty()) {
            root.map {
                SecondNode(it.second, 0, it.first)
            }
        } else {
            listOf(SecondNode(GroupInfoTable(), 0))
        }
        val listEmpty = FirstNode(rootNodes, UiUtil.instance.getString2(R.string.group_list_create_by_me))
           listEmpty.apply {
               // The created section opens when expandOnly is set or it holds real groups. The
               // other two open only with expandOnly.
               isExpanded = expandOnly||root.isNotEmpty()
           }
        list.add(listEmpty)

        // onlyQueryRoot returns after the created section, and the flag then reflects only owned
        // groups.
        if (onlyQueryRoot) return (root.isEmpty())to list
        val adminNodes = if (admin.isNotEmpty()) {
            admin.map {
                SecondNode(it.second, 1, it.first)
            }
        } else {
            listOf(SecondNode(GroupInfoTable(), 1))
        }
        val fourNodes = FirstNode(adminNodes, UiUtil.instance.getString2(R.string.group_list_manager_by_me))
        fourNodes.apply {
            isExpanded = expandOnly
        }
        list.add(fourNodes)
        // Types 9 and 10 stop after two sections. For example, no owned groups and one managed
        // group return false with a placeholder created section and a managed section of one.
        if (extra.type == 10 ||extra.type == 9 ) {
            return (root.isEmpty() && admin.isEmpty()) to list
        }
        val memberNodes = if (member.isNotEmpty()) {
            member.map {
                SecondNode(it.second, 2, it.first)
            }
        } else {
            listOf(SecondNode(GroupInfoTable(), 2))
        }
        val node = FirstNode(memberNodes, UiUtil.instance.getString2(R.string.group_list_join_by_me))
        node.apply {
            isExpanded = expandOnly
        }
        list.add(node)
        val showBack = root.isEmpty() && admin.isEmpty() && member.isEmpty()
        return showBack to list
    }



    /** 1 for the group owner, 2 for an admin (a super admin counts as one), 3 for a plain member. */
    fun getMemberType(role: Int, superAdmin: Boolean): Int = when {
        // Ownership is checked first, so an owner with superAdmin true still gets 1.
        GroupMemberType.isRoot(role) -> 1
        superAdmin || GroupMemberType.isAdmin(role) -> 2
        else -> 3
    }
}
