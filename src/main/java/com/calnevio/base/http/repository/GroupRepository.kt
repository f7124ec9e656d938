/*
 * Builds protobuf group queries and sends them through requestApi, inherited from
 * GroupApiRepository. The operations cover joining, inviting, leaving, admin and permission
 * changes, info edits, mute settings, member lookups and activity ranking. Each method returns the
 * ApiResponse or reduces it to a Boolean, a role, a ViewError or a list. Many requests carry an
 * executor GroupRole built from SpUserHelper's current uid and nickname, and some take the admin
 * value from the local group member row read through Dao. Several methods build on others:
 * isInGpBlackList and isMeInGroup read query results, updateGroupInfo saves locally only after the
 * server confirms, and groupActiveRankPaging merges groupActive with user and member caches. The
 * page field is the only mutable state, and it carries over between the recursive calls of
 * queryUsersActiveByPage.
 */
package com.calnevio.base.http.repository

import android.text.TextUtils
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.addGroupContactsList as addGroupContactsListRequest
import com.calnevio.base.http.repository.applyGroupRemarksName as applyGroupRemarksNameRequest
import com.calnevio.base.http.repository.createGroup as createGroupRequest
import com.calnevio.base.http.repository.groupActive as groupActiveRequest
import com.calnevio.base.http.repository.groupActiveGrade as groupActiveGradeRequest
import com.calnevio.base.http.repository.groupAddCap as groupAddCapRequest
import com.calnevio.base.http.repository.groupCircleFirstCtm as groupCircleFirstCtmRequest
import com.calnevio.base.http.repository.groupLeaveModify as groupLeaveModifyRequest
import com.calnevio.base.http.repository.groupMemberSearch as groupMemberSearchRequest
import com.calnevio.base.http.repository.groupMini2Big as groupMini2BigRequest
import com.calnevio.base.http.repository.inviteFriendsInGroupApply as inviteFriendsInGroupApplyRequest
import com.calnevio.base.http.repository.inviteFriendsInGroupWithoutApply as inviteFriendsWithoutApplyRequest
import com.calnevio.base.http.repository.leaveGroupMember as leaveGroupMemberRequest
import com.calnevio.base.http.repository.obtainDisMissLeave as obtainDismissLeaveRequest
import com.calnevio.base.http.repository.obtainGroupAddManager as obtainGroupAddManagerRequest
import com.calnevio.base.http.repository.obtainGroupAdminInfoModify as modifyGroupAdminInfoRequest
import com.calnevio.base.http.repository.obtainGroupAdminSetiOnOff as setAdminFlagsOnOffRequest
import com.calnevio.base.http.repository.obtainGroupApplyList as obtainGroupApplyListRequest
import com.calnevio.base.http.repository.obtainGroupList as obtainGroupListRequest
import com.calnevio.base.http.repository.obtainGroupListInfo as obtainGroupListInfoRequest
import com.calnevio.base.http.repository.obtainGroupMyRoles as obtainGroupMyRolesRequest
import com.calnevio.base.http.repository.obtainGroupMyRolesByDisable as obtainGroupMyRolesByDisableRequest
import com.calnevio.base.http.repository.obtainGroupNearbyApply as obtainGroupNearbyApplyRequest
import com.calnevio.base.http.repository.obtainGroupNearbyInfo as obtainGroupNearbyInfoRequest
import com.calnevio.base.http.repository.obtainGroupOneMembersInfo as obtainGroupOneMembersInfoRequest
import com.calnevio.base.http.repository.obtainGroupRemoveManager as obtainGroupRemoveManagerRequest
import com.calnevio.base.http.repository.obtainGroupTurnOther as obtainGroupTurnOtherRequest
import com.calnevio.base.http.repository.obtainGroupUserSearchCount as obtainGroupUserSearchCountRequest
import com.calnevio.base.http.repository.obtainGroupsMemberCount as obtainGroupsMemberCountRequest
import com.calnevio.base.http.repository.obtainRecommendGroupList as obtainRecommendGroupListRequest
import com.calnevio.base.http.repository.obtainUserGradeInfo as obtainUserGradeInfoRequest
import com.calnevio.base.http.repository.queryGroupMyCountOfCap as queryGroupMyCountOfCapRequest
import com.calnevio.base.http.repository.queryGroupRestrictedMember as queryGroupRestrictedMemberRequest
import com.calnevio.base.http.repository.queryGroupRisk as queryGroupRiskRequest
import com.calnevio.base.http.repository.queryMyRole as queryMyRoleRequest
import com.calnevio.base.http.repository.queryUserIsInGroupBlack as queryUserInGroupBlackRequest
import com.calnevio.base.http.repository.queryUsersActive as queryUsersActiveRequest
import com.calnevio.base.http.repository.refuseGroupInvite as refuseGroupInviteRequest
import com.calnevio.base.http.repository.removeGroupRestrictedMember as removeGroupRestrictedMemberRequest
import com.calnevio.base.http.repository.setGroupIsBannedSpeak as setGroupIsBannedSpeakRequest
import com.calnevio.base.http.repository.setGroupMemberBanSpeak as setGroupMemberBanSpeakRequest
import com.calnevio.base.http.repository.switchHideGroupMemberCountCall as switchHideGroupMemberCountRequest
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.repository.GroupApiRepository
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.MessageResponse
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbGroupEx
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most methods build one query and await one request, so the coroutine context is chosen by the
 * caller; queryUsersActiveByPage may issue several requests in sequence, and groupDismiss goes
 * through MsgApi instead of requestApi.
 */
class GroupRepository : GroupApiRepository() {
    /**
     * Zero-based page index used only by queryUsersActiveByPage. It lives on the instance rather
     * than being passed as an argument, so its value carries over into any call made with reset =
     * false.
     */
    private var page = 0

    /**
     * @Dest 检测用户是否在群的拉黑名单里
     */
    private suspend fun queryUserIsInGroupBlack(
        gid: Long,
        uid: Long
    ): ApiResponse<PbGroupEx.GroupUserDelInfoListQueryResponse> {
        // Filters the group's list down to the single uid, ordered by uids; isInGpBlackList counts
        // any returned entry as a hit.
        val queryParam = PbGroupEx.GroupUserDelInfoListQuery.newBuilder().setGid(gid)
            .addUids(uid).setOrder(PbGroupEx.GroupUserDelInfoListOrders.GUDILO_Uids)
            .build()
        return requestApi {
            queryUserInGroupBlackRequest(queryParam)
        }
    }

    /**
     * @Dest 邀请朋友入群接口，无需管理员同意
     */
    suspend fun inviteFriendsInGroupJoin(
        gid: Long,
        members: List<PbTypes.IdName>,
        captcha: PbSign.Sign? = null,
        answer: String = "",
        isRisk: Boolean = false,
        captchaRisk: PbSign.Sign? = null
    ): ApiResponse<PbGroup.GroupJoinQueryResponse> {
        // mems carries the invited friends. executor is the current user with only id and name
        // set, and no admin value.
        val builder = PbGroup.GroupJoinQuery.newBuilder().setGid(gid).addAllMems(members)
        val roleTable = PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
            .setName(SpUserHelper.instance.nickname).build()
        builder.executor = roleTable
        // answer is always written, even when it is the empty default.
        builder.answer = answer
        // captcha and captchaRisk are set only when given, otherwise the proto fields stay unset;
        // captchaRisk is written into the sign field, not captcha.
        if (captcha != null) {
            builder.captcha = captcha
        }
        if (captchaRisk != null) {
            builder.sign = captchaRisk
        }
        // fag becomes 1 only for a risk retry; otherwise it keeps the proto default.
        if (isRisk) {
            builder.fag = 1
        }
        return requestApi {
            inviteFriendsWithoutApplyRequest(builder)
        }
    }

    /**
     * @Dest 检测用户是否在群的拉黑名单里
     */
    suspend fun isInGpBlackList(gid: Long, uid: Long): Boolean {
        // A successful response with dataCount > 0 means the uid has an entry for this group. A
        // failed request returns false, so a network error reads the same as not listed.
        val response = queryUserIsInGroupBlack(gid, uid)
        return if (response.success()) {
            val groupUserDelInfoListQueryResponse =
                response.body as PbGroupEx.GroupUserDelInfoListQueryResponse?
            groupUserDelInfoListQueryResponse!!.dataCount > 0
        } else {
            false
        }
    }

    /**
     * @Dest 查询自己是否还在群中
     */
    suspend fun isMeInGroup(gid: Long): Boolean {
        // Any role other than GR_Guest counts as still in the group. A failed request also returns
        // false, so errors are indistinguishable from having left.
        val response = queryMyRole(gid)
        return if (response.success()) {
            (response.body!! as PbGroup.GroupMyRoleQueryResponse).role != PbTypes.GroupRoles.GR_Guest
        } else {
            false
        }
    }

    /**
     * @Dest 群成员退群
     */
    suspend fun leaveGroupMember(
        gid: Long,
        members: List<PbTypes.IdName>,
        executor: PbTypes.GroupRole? = null,
        flags: Int = 0
    ): ApiResponse<PbGroup.GroupMemberLeaveQueryResponse> {
        val builder = PbGroup.GroupMemberLeaveQuery.newBuilder().addAllMems(members).setGid(gid)
        // When no executor is passed, the current user's role for this gid from GroupHelpUtils is
        // used.
        builder.executor = executor ?: GroupHelpUtils.instance.getMyRole(gid)
        // flags is written only when nonzero, so the default of 0 leaves the proto field unset.
        if (flags != 0) {
            builder.flags = flags
        }
        return requestApi { leaveGroupMemberRequest(builder) }
    }

    /**
     * @Dest 查询退群信息
     */
    suspend fun obtainDismissLeave(gid: Long): ApiResponse<PbGroup.GroupDismissLeaveQueryResponse> {
        val queryParam = PbGroup.GroupDismissLeaveQuery.newBuilder().setGid(gid).build()
        return requestApi {
            obtainDismissLeaveRequest(queryParam)
        }
    }

    /**
     * @Dest 设置群管理员
     */
    suspend fun obtainGroupAddManager(
        gid: Long,
        name: PbTypes.IdName,
        isSuper: Boolean
    ): ApiResponse<PbGroup.GroupAddAdminQueryResponse> {
        // admin stays 0 when the DAO is null or the current user's local member row is missing,
        // and the server then receives the executor with admin 0.
        var admin = 0
        Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)?.let { memberTable ->
            admin = memberTable.admin
        }
        val queryParam =
            PbGroup.GroupAddAdminQuery.newBuilder().setGid(gid).setMem(name)
                .setExecutor(
                    PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
                        .setName(SpUserHelper.instance.nickname)
                        .setAdmin(admin.toLong())
                        .build()
                )
                .setSuperAdmin(isSuper)
                .build()
        return requestApi {
            obtainGroupAddManagerRequest(queryParam)
        }
    }

    /**
     * @Dest 修改群信息
     */
    suspend fun obtainGroupAdminInfoModify(ugp: UGP): ApiResponse<PbGroup.GroupModifyInfoQueryResponse> {
        // Only the field matching ugp.type is filled, and each list field gets a one-element list.
        // A type not matched by the when sends a query holding just gid and executor.
        val builder = PbGroup.GroupModifyInfoQuery.newBuilder().setGid(ugp.gid)
        builder.executor = PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
            .setName(SpUserHelper.instance.nickname).build()
        when (ugp.type) {
            GroupInfoEventType.INTRO -> builder.addAllIntro(listOf(ugp.intro))
            GroupInfoEventType.NAME -> builder.addAllName(listOf(ugp.name))
            GroupInfoEventType.AVATOR -> builder.addAllAvatar(listOf(ugp.avatar))
            GroupInfoEventType.LABLES -> builder.addLabels(
                PbTypes.Labels.newBuilder().addAllLabels(ugp.labesList).build()
            )

            GroupInfoEventType.ADDRESS -> builder.addLoc(
                PbTypes.Location.newBuilder().setLatitude(ugp.lat).setLongitude(ugp.lng)
                    .setName(ugp.addressName).setAddr(ugp.address).build()
            )

            // jt is compared against literal values: 69905 and 135441 also send jtv, 1052962 sends
            // detail with problem only, and 1052961 sends detail with problem and answer. Any
            // other jt sends the jtValue list alone.
            GroupInfoEventType.JTSTYLE -> {
                builder.addAllJtValue(listOf(ugp.jt))
                if (ugp.jt == 69905 || ugp.jt == 135441) {
                    builder.jtv = ugp.jtv
                }
                if (ugp.jt == 1052962) {
                    builder.detail =
                        PbGroup.ImGroupDetail.newBuilder().setProblem(ugp.problem).build()
                }
                if (ugp.jt == 1052961) {
                    builder.detail =
                        PbGroup.ImGroupDetail.newBuilder().setProblem(ugp.problem)
                            .setAnswer(ugp.answer).build()
                }
            }

            GroupInfoEventType.ANONYMOUS -> {
                builder.addAllAnonymous(listOf(ugp.anonymous))
            }

            // Name color travels inside detail with nameColorFlag fixed at 2.
            GroupInfoEventType.NAME_COLOR -> {
                builder.detail =
                    PbGroup.ImGroupDetail.newBuilder().setNameColor(ugp.nameColor)
                        .setNameColorFlag(2).build()
            }

            GroupInfoEventType.SILENT -> {
                builder.addAllSilent(listOf(ugp.silent))
            }

            else -> {

            }
        }
        return requestApi {
            modifyGroupAdminInfoRequest(builder)
        }
    }

    /**
     * @Dest 管理群员-> 设置管理员的各种权限开关
     */
    suspend fun setAdminFlagsOnOff(
        gid: Long,
        onOrOff: Boolean,
        type: Int
    ): ApiResponse<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse> {
        val builder = PbGroup.GroupAdminSetIFlagsOnOffQuery.newBuilder().setGid(gid)
        // 根据类型确定开关标志位
        var flag = 0L
        // Maps type to a single bit: 1→8, 2→4, 3→2, 5→32, and every other type, including 0, → 16.
        when (type) {
            1 -> {
                flag = 8L
            }

            2 -> {
                flag = 4L
            }

            3 -> {
                flag = 2L
            }

            5 -> {
                flag = 32L
            }

            else -> {
                flag = 16L
            }
        }
        // executor is attached only if the current user's local member row exists; otherwise the
        // query is sent without one. It uses the stored memberId, originalName and admin as role
        // value.
        Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)?.let { memberTable ->
            builder.executor = PbTypes.GroupRole.newBuilder().setId(memberTable.memberId)
                .setName(memberTable.originalName).setRoleValue(memberTable.admin).build()
        }
        // 类型0和5的开关方向相反
        if (type == 0 || type == 5) {
            // Types 0 and 5 invert the direction, so true clears the bit through offs. Example:
            // type 5 with true sends offs = 32, type 0 with false sends ons = 16, and type 1 with
            // true sends ons = 8.
            if (onOrOff) {
                builder.offs = flag
            } else {
                builder.ons = flag
            }
        } else {
            if (onOrOff) {
                builder.ons = flag
            } else {
                builder.offs = flag
            }
        }
        LogUtil.instance.logInfo("flag->$flag")
        return requestApi {
            setAdminFlagsOnOffRequest(builder)
        }
    }

    /**
     * @Dest 获取入群申请列表
     */
    suspend fun obtainGroupApplyList(
        gid: Long,
        ctime: Long,
        page: Int,
        count: Int
    ): ApiResponse<PbGroup.GroupJoinApplyListQueryResponse> {
        // Requests newest first (desc true). The page argument goes into skip unchanged, without
        // being multiplied by count.
        val skipDesc =
            PbTypes.SkipCountDesc.newBuilder().setDesc(true).setSkip(page).setCount(count)
                .build()
        return requestApi {
            obtainGroupApplyListRequest(
                PbGroup.GroupJoinApplyListQuery.newBuilder().setCtms(ctime).setGid(gid)
                    .setLimit(skipDesc).build()
            )
        }
    }

    /**
     * @Dest 获取群列表
     */
    suspend fun obtainGroupList(
        gid: Long,
        skip: Int,
        count: Int
    ): ApiResponse<PbGroup.GroupListQueryResponse> {
        // Ascending order (desc false), unlike the join-apply list.
        val limit = PbTypes.SkipCountDesc.newBuilder().setSkip(skip).setCount(count).setDesc(false)
            .build()
        val groupListQuery = PbGroup.GroupListQuery.newBuilder().setGid(gid).setLimit(limit).build()
        return requestApi {
            obtainGroupListRequest(groupListQuery)
        }
    }

    /**
     * @Dest 获取多个群的信息
     */
    suspend fun obtainGroupListInfo(
        gids: List<Long>,
        isTimelyRefresh: Boolean = false
    ): ApiResponse<PbGroup.GroupInfosQueryResponse> {
        val builder = PbGroup.GroupInfosQuery.newBuilder().addAllGids(gids)
        // nocache is set only when a fresh read is requested; otherwise the field stays at its
        // default.
        if (isTimelyRefresh) {
            builder.nocache = true
        }
        return requestApi {
            obtainGroupListInfoRequest(builder)
        }
    }

    /**
     * @Dest 获取用户在多个群的角色
     */
    suspend fun obtainGroupMyRoles(gids: List<Long>): ApiResponse<PbGroup.GroupMyRolesQueryResponse> {
        val groupMyRolesQuery =
            PbGroup.GroupMyRolesQuery.newBuilder().addAllGids(gids).build()
        return requestApi {
            obtainGroupMyRolesRequest(groupMyRolesQuery)
        }
    }

    /**
     * Sends the gids as a PbSignIn.MomentGroupUserQuery through a separate endpoint, while the
     * result is typed as GroupMyRolesQueryResponse like obtainGroupMyRoles.
     */
    suspend fun obtainGroupMyRolesByDisable(gids: List<Long>): ApiResponse<PbGroup.GroupMyRolesQueryResponse> {
        val params = PbSignIn.MomentGroupUserQuery.newBuilder().addAllGids(gids).build()
        return requestApi {
            obtainGroupMyRolesByDisableRequest(params)
        }
    }

    /**
     * @Dest 获取用户在某个群的角色
     */
    suspend fun obtainGroupMyRolesSingle(gid: Long): PbTypes.GroupRoles? {
        // Returns the role only when exactly one role entry comes back for the single gid. No
        // entry, several entries, or a failed call all give null.
        val response = obtainGroupMyRoles(listOf(gid))
        return when (response.success()) {
            true -> {
                val groupMyRolesQueryResponse =
                    response.body as PbGroup.GroupMyRolesQueryResponse
                return if (groupMyRolesQueryResponse.rolesList.size == 1) {
                    (response.body as PbGroup.GroupMyRolesQueryResponse).getRoles(0).role
                } else {
                    null
                }
            }

            false -> {
                return null
            }
        }
    }

    /**
     * @Dest 通过附近定位申请
     */
    suspend fun obtainGroupNearbyApply(
        gid: Long,
        lat: Double,
        lng: Double,
        name: String,
        addr: String
    ): ApiResponse<PbGroup.GroupLocationApplyQueryResponse> {
        val loc =
            PbTypes.Location.newBuilder().setLatitude(lat).setLongitude(lng).setName(name)
                .setAddr(addr).build()
        // If the member row is missing, the builder stays empty and an empty GroupRole is sent as
        // executor rather than none.
        val builder = PbTypes.GroupRole.newBuilder()
        Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)?.let {
            builder.setId(it.memberId).setName(it.originalName).setRoleValue(it.admin)
        }
        val queryParam =
            PbGroup.GroupLocationApplyQuery.newBuilder().setGid(gid).setLoc(loc)
                .setExecutor(builder.build()).build()
        return requestApi {
            obtainGroupNearbyApplyRequest(queryParam)
        }
    }

    /**
     * @Dest 查询群定位信息
     */
    suspend fun obtainGroupNearbyInfo(gid: Long): ApiResponse<PbGroup.GroupLocationQueryResponse> {
        val queryParam =
            PbGroup.GroupLocationQuery.newBuilder().setGid(gid).build()
        return requestApi {
            obtainGroupNearbyInfoRequest(queryParam)
        }
    }

    /**
     * @Dest 获取群内部分成员信息
     */
    suspend fun obtainGroupOneMembersInfo(
        gid: Long,
        uids: List<Long>
    ): ApiResponse<PbGroup.GroupMemberInfoQueryResponse> {
        val queryParam =
            PbGroup.GroupMemberInfoQuery.newBuilder().setGid(gid).addAllUids(uids).build()
        return requestApi {
            obtainGroupOneMembersInfoRequest(
                queryParam
            )
        }
    }

    /**
     * @Dest 移除群管理员
     */
    suspend fun obtainGroupRemoveManager(
        gid: Long,
        name: PbTypes.IdName,
        isSuper: Boolean
    ): ApiResponse<PbGroup.GroupRemoveAdminQueryResponse> {
        // Same executor derivation as obtainGroupAddManager: admin falls back to 0 when there is
        // no local member row.
        var admin = 0
        Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)?.let { memberTable ->
            admin = memberTable.admin
        }
        val queryParam =
            PbGroup.GroupRemoveAdminQuery.newBuilder().setGid(gid).setMem(name)
                .setExecutor(
                    PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
                        .setName(SpUserHelper.instance.nickname).setAdmin(admin.toLong()).build()
                )
                .setSuperAdmin(isSuper)
                .build()
        return requestApi {
            obtainGroupRemoveManagerRequest(queryParam)
        }
    }

    /**
     * @Dest 群主转让
     */
    suspend fun obtainGroupTurnOther(
        gid: Long,
        name: PbTypes.IdName,
        executor: PbTypes.GroupRole
    ): ApiResponse<PbGroup.GroupRootTransferQueryResponse> {
        // Here the caller supplies the executor, unlike the add and remove manager calls that
        // assemble it locally.
        val queryParam =
            PbGroup.GroupRootTransferQuery.newBuilder().setGid(gid).setMem(name)
                .setExecutor(executor)
                .build()
        return requestApi {
            obtainGroupTurnOtherRequest(queryParam)
        }
    }

    /**
     * @Dest 按文本检索计数
     */
    suspend fun obtainGroupUserSearchCount(txts: List<String>): ApiResponse<PbGroup.GroupSearchCountQueryResponse> {
        val queryParam =
            PbGroup.GroupSearchCountQuery.newBuilder().addAllTxts(txts).build()
        return requestApi {
            obtainGroupUserSearchCountRequest(queryParam)
        }
    }

    /**
     * @Dest 获取多个群的群成员数量
     */
    suspend fun obtainGroupsMemberCount(gids: List<Long>): ApiResponse<PbGroup.GroupMembersCountQueryResponse> {
        val params = PbGroup.GroupMembersCountQuery.newBuilder().addAllGids(gids).build()
        return requestApi {
            obtainGroupsMemberCountRequest(params)
        }
    }

    /**
     * @Dest 获取推荐的官方群列表
     */
    suspend fun obtainRecommendGroupList(): ApiResponse<PbBottle.MomentOfficialGroupListQueryResponse> {
        val groupListQuery = PbBottle.MomentOfficialGroupListQuery.newBuilder().build()
        return requestApi {
            obtainRecommendGroupListRequest(groupListQuery)
        }
    }

    /**
     * @Dest 获取个人等级信息
     */
    suspend fun obtainUserGradeInfo(uid: Long): ApiResponse<PbUserEx.UserPubInfoQueryResponse> {
        val userPubInfoQuery = PbUserEx.UserPubInfoQuery.newBuilder().setUid(uid)
            .build()
        return requestApi {
            obtainUserGradeInfoRequest(userPubInfoQuery)
        }
    }

    /**
     * @Dest 查询群数和容量
     */
    suspend fun queryGroupMyCountOfCap(): ApiResponse<PbGroup.GroupMyCountOfCapQueryResponse> {
        val groupMyCountOfCapQuery = PbGroup.GroupMyCountOfCapQuery.newBuilder().setMethod(
            PbGroup.GroupMyCountOfCapMethods.GMCOCM_All
        ).build()
        return requestApi {
            queryGroupMyCountOfCapRequest(groupMyCountOfCapQuery)
        }
    }

    /**
     * @Dest 查询被移出群发言的群员列表
     */
    suspend fun queryGroupRestrictedMember(
        gid: Long,
        uid: Long,
        ctm: Long
    ): ApiResponse<PbGroupEx.GroupUserDelInfoListQueryResponse> {
        // Fetches one fixed window: the first 50 entries ordered by ctm, filtered by uid and tm.
        // No further pages are requested here.
        val skipDesc =
            PbTypes.SkipCountDesc.newBuilder().setSkip(0).setCount(50).build()
        val params =
            PbGroupEx.GroupUserDelInfoListQuery.newBuilder().setGid(gid).setUid(uid).setTm(ctm)
                .setOrder(PbGroupEx.GroupUserDelInfoListOrders.GUDILO_Ctm).setLimit(skipDesc)
                .build()
        return requestApi {
            queryGroupRestrictedMemberRequest(params)
        }
    }

    /**
     * @Dest 查询群的风险状态
     */
    suspend fun queryGroupRisk(gid: Long): ApiResponse<PbGroupCircle.GroupReportQueryResponse> {
        val params = PbGroupCircle.GroupReportQuery.newBuilder().setGid(gid).build()
        return requestApi {
            queryGroupRiskRequest(params)
        }
    }

    /**
     * @Dest 查询自己在群里的角色
     */
    suspend fun queryMyRole(gid: Long): ApiResponse<PbGroup.GroupMyRoleQueryResponse> {
        val groupMyRoleListQuery =
            PbGroup.GroupMyRoleQuery.newBuilder().setGid(gid).build()
        return requestApi {
            queryMyRoleRequest(groupMyRoleListQuery)
        }
    }

    /**
     * @Dest 查询用户的粗略活跃状态
     */
    suspend fun queryUsersActive(uids: List<Long>): ApiResponse<PbUserEx.UserOnlineRoughInfosQueryResponse> {
        val params = PbUserEx.UserOnlineRoughInfosQuery.newBuilder().addAllUids(uids).build()
        return requestApi {
            queryUsersActiveRequest(params)
        }
    }

    /**
     * @Dest 分页查询用户活跃信息
     */
    suspend fun queryUsersActiveByPage(
        uids: List<Long>,
        result: MutableList<PbUserEx.UserOnlineRoughInfo>,
        reset: Boolean = true,
        runDone: ((doneSize: Int) -> Unit)? = null
    ) {
        // A fresh call starts at page 0. Recursive calls pass false so the advanced page survives.
        if (reset) {
            page = 0
        }
        // Slices uids into windows of 100 using the current page. A null or empty slice ends the
        // walk without touching result.
        val requestUids =
            SimpleUtils.paginate(uids, page, 100) ?: return
        if (requestUids.isEmpty()) {
            return
        }
        val response = queryUsersActive(requestUids)
        // A failed request or an empty page stops the walk silently. Entries already added to
        // result by earlier pages are kept.
        if (!response.success()) return
        if ((response.body as PbUserEx.UserOnlineRoughInfosQueryResponse).dataCount <= 0) return
        val list = (response.body as PbUserEx.UserOnlineRoughInfosQueryResponse).dataList
        result.addAll(list)
        if (runDone != null) {
            // runDone receives the size of the uid slice just requested, not the number of infos
            // returned, and it runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                runDone(requestUids.size)
            }
        }
        // Only a slice of exactly 100 triggers another request, and a shorter one ends the walk.
        // When the uid count is an exact multiple of 100, stopping relies on paginate returning
        // null or an empty slice on the next page.
        if (requestUids.size == 100) {
            page++
            queryUsersActiveByPage(uids, result, false, runDone)
        }
    }

    /**
     * @Dest 拒绝群邀请
     */
    suspend fun refuseGroupInvite(
        gid: Long,
        status: PbGroup.GroupJoinApplyInviteStatus
    ): ApiResponse<PbGroup.UserGroupApplyRejectQueryResponse> {
        val queryParam =
            PbGroup.UserGroupApplyRejectQuery.newBuilder().setGid(gid).setStatus(status).build()
        return requestApi { refuseGroupInviteRequest(queryParam) }
    }

    /**
     * @Dest 撤销群员的发言屏蔽
     */
    suspend fun removeGroupRestrictedMember(
        gid: Long,
        uids: List<Long>
    ): ApiResponse<PbGroupEx.GroupUserDelRemoveQueryResponse> {
        // Removes entries selected by uid list (GUDR_Uids) for the given group.
        val params = PbGroupEx.GroupUserDelRemoveQuery.newBuilder().setGid(gid)
            .setRemove(PbGroupEx.GroupUserDelRemoves.GUDR_Uids).addAllUids(uids).build()
        return requestApi {
            removeGroupRestrictedMemberRequest(params)
        }
    }

    /**
     * @Dest 群名片加入通讯录
     */
    suspend fun addGroupContactsList(
        isAdd: Boolean,
        gid: Long
    ): ApiResponse<PbGroup.GroupMiniAddToListQueryResponse> {
        val queryParam =
            PbGroup.GroupMiniAddToListQuery.newBuilder().setRemove(isAdd).setGid(gid).build()
        return requestApi { addGroupContactsListRequest(queryParam) }
    }

    /**
     * @Dest 设置全群禁言
     */
    suspend fun setGroupIsBannedSpeak(
        gid: Long,
        isTrue: Boolean,
        executor: PbTypes.GroupRole
    ): ApiResponse<PbGroup.GroupAdminSilentGroupQueryResponse> {
        val groupAdminSilentGroupQuery =
            PbGroup.GroupAdminSilentGroupQuery.newBuilder().setGid(gid).setSilent(isTrue)
                .setExecutor(executor).build()
        return requestApi {
            setGroupIsBannedSpeakRequest(groupAdminSilentGroupQuery)
        }
    }

    /**
     * @Dest 修改备注名称（自己或朋友）
     */
    suspend fun applyGroupRemarksName(
        gid: Long,
        friend: String,
        isUser: Boolean,
        uid: Long = 0L,
        nickName: String = ""
    ): ApiResponse<PbGroup.GroupModifyMemberNameQueryResponse> {
        // executor is always the current user. The member whose name changes is the current user
        // when isUser is true; otherwise it is the uid and nickName passed in, whose defaults are
        // 0 and empty.
        val role =
            PbTypes.GroupRole.newBuilder().setName(SpUserHelper.instance.nickname)
                .setId(SpUserHelper.instance.uid).build()
        val idName = PbTypes.IdName.newBuilder()
        if (!isUser) {
            idName.id = uid
            idName.name = nickName
        } else {
            idName.id = SpUserHelper.instance.uid
            idName.name = SpUserHelper.instance.nickname
        }
        val groupModifyMemberNameQuery =
            PbGroup.GroupModifyMemberNameQuery.newBuilder().setGid(gid).setMem(idName.build())
                .setName(friend).setExecutor(role).build()
        return requestApi { applyGroupRemarksNameRequest(groupModifyMemberNameQuery) }
    }

    /**
     * @Dest 设置群员被禁言
     */
    suspend fun setGroupMemberIsBanSpeak(
        gid: Long,
        day: Long,
        idName: PbTypes.IdName? = null,
        idNames: List<PbTypes.IdName>? = null
    ): ApiResponse<PbGroup.GroupAdminSilentUserQueryResponse> {
        // day is passed unchanged as the silent value.
        val builder =
            PbGroup.GroupAdminSilentUserQuery.newBuilder().setGid(gid).setSilent(day)
        builder.executor =
            PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
                .setName(SpUserHelper.instance.nickname).build()
        // The single idName is used only when idNames is null or empty; otherwise the list goes
        // into mems with flags set to 1.
        if ((idNames == null || idNames.isEmpty()) && idName != null) {
            builder.mem = idName
        } else {
            builder.addAllMems(idNames).setFlags(1)
        }
        return requestApi {
            setGroupMemberBanSpeakRequest(builder)
        }
    }

    /**
     * @Dest 创建群
     */
    suspend fun createGroup(
        members: List<UserTable>,
        name: String,
        isOpen: Boolean,
        avater: String,
        executor: PbTypes.GroupRole,
        jt: Int,
        problem: String,
        answer: String
    ): ApiResponse<PbGroup.GroupCreateQueryResponse> {
        // anonymous carries the current time in milliseconds when isOpen is true, else 0.
        val builder = PbGroup.GroupCreateQuery.newBuilder().setAnonymous(if (isOpen) {
            TimeUtils.getNowMills()
        } else {
            0L
        }).setAvatar(avater).setName(name).addAllMems(members.map {
            PbTypes.IdName.newBuilder().setId(it.uid).setName(it.nickname)
                .build()
        }).setJtValue(jt).setExecutor(executor)
        // problem and answer are sent only when non-empty; TextUtils.isEmpty also treats null as
        // empty.
        if (!TextUtils.isEmpty(problem)) {
            builder.problem = problem
        }
        if (!TextUtils.isEmpty(answer)) {
            builder.answer = answer
        }
        return requestApi {
            createGroupRequest(builder)
        }
    }

    /**
     * @Dest 群名片转成普通群
     */
    suspend fun small2Big(gid: Long): ViewError? {
        // Converts with an empty avatar. Success alone is not enough: the response must also
        // contain a group, or a ViewError is built from the response's code and error. null means
        // success.
        val response = groupMini2Big(gid, "")
        return when (response.success()) {
            true -> {
                val result =
                    response.body as PbGroup.GroupConvertMiniToNormalQueryResponse?
                if (result!!.hasGroup()) {
                    null
                } else {
                    ViewError(response.code, response.error)
                }
            }

            false -> {
                ViewError(response.code, response.error)
            }
        }
    }

    /**
     * @Dest 查询群活跃信息
     */
    suspend fun groupActive(
        gid: Long,
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PbMoment.MomentGroupActiveUserRankQueryResponse> {
        // pageNo is zero-based: skip = pageNo * pageSize, so pageNo 2 with pageSize 20 skips 40
        // entries.
        val params =
            PbMoment.MomentGroupActiveUserRankQuery.newBuilder().setGid(gid)
                .setLimit(pageSize)
                .setSkip(pageNo * pageSize).build()
        return requestApi { groupActiveRequest(params) }
    }

    /**
     * @Dest 设置成员数量是否可见
     */
    suspend fun switchHideGroupMemberCount(
        gid: Long,
        offSure: Boolean,
        flag: Long
    ): ApiResponse<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse> {
        // Uses the same flags query as setAdminFlagsOnOff, but the bit comes from the caller with
        // no type mapping. true puts it in ons and false in offs, with no inverted types.
        val builder = PbGroup.GroupAdminSetIFlagsOnOffQuery.newBuilder().setGid(gid)
        Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.instance.uid)?.let { memberTable ->
            builder.executor = PbTypes.GroupRole.newBuilder().setId(memberTable.memberId)
                .setName(memberTable.originalName).setRoleValue(memberTable.admin).build()
        }
        if (offSure) {
            builder.ons = flag
        } else {
            builder.offs = flag
        }
        return requestApi {
            switchHideGroupMemberCountRequest(builder)
        }
    }

    /**
     * @Dest 查询群活跃汇总
     */
    suspend fun groupActiveGrade(gid: Long): ApiResponse<PbMoment.MomentGroupActiveGradeQueryResponse> {
        val params =
            PbMoment.MomentGroupActiveGradeQuery.newBuilder().setGid(gid).build()
        return requestApi { groupActiveGradeRequest(params) }
    }

    /**
     * @Dest 更新单个信息
     */
    suspend fun updateGroupInfo(ugp: UGP): ViewError? {
        // Returns null on success. It returns a ViewError when the request fails or when the
        // server reports n <= 0, and in both cases nothing is saved locally.
        var e: ViewError? = null
        val response = obtainGroupAdminInfoModify(ugp)
        if (response.success()) {
            val result = response.body as PbGroup.GroupModifyInfoQueryResponse?
            if (result!!.n > 0) {
                // The local copy is updated only after the server confirms at least one change, so
                // the database never runs ahead of the server.
                GroupDbHelper.instance.saveGroupIntro(ugp)
            } else {
                e = ViewError(response.code, response.error)
            }
        } else {
            e = ViewError(response.code, response.error)
        }
        return e
    }

    /**
     * @Dest 分页查询群空间活跃数用户
     * @Params pageNo(int): 查询第pageNo页的内容
     */
    suspend fun groupActiveRankPaging(gid: Long, pageNo: Int): List<GUser> {
        // Page size is fixed at 20. A failed request or a missing body yields an empty list.
        val rankListResponse = groupActive(gid, pageNo, 20)
        val data = rankListResponse.body
                as PbMoment.MomentGroupActiveUserRankQueryResponse?
        val rankList = data?.dataList ?: return emptyList()
        val uidList = rankList.map { it.uid }.toMutableList()
        val queryParamList = mutableListOf<Long>()
        queryParamList.addAll(uidList)
        val uid = SpUserHelper.instance.uid
        // The current user is added to the lookup when not ranked, so their own role can be read
        // from groupUserMap below.
        val isRank = uidList.find { it == uid } != null
        if (!isRank) {
            queryParamList.add(uid)
        }
        val userMap =
            UserQuerier.instance.getUsers(queryParamList)
        val groupUserMap =
            GroupMemberCache.instance.getGroupMembers(gid, queryParamList.toLongArray())
        val gUserList = mutableListOf<GUser>()
        val isMemberHelp =
            GroupCache.instance.getCached(gid)?.isGroupMemberHelp() ?: false
        // Self role defaults to 0 when the current user is missing from the member cache.
        val selfRole = groupUserMap[SpUserHelper.instance.uid]?.admin ?: 0
        val isRoot = GroupMemberType.isRootOrAdmin(selfRole)
        // A root or admin user gets isolate false. Everyone else gets the group's
        // isGroupMemberHelp value, which is false when the group isn't cached.
        val hideCount = if (isRoot) false else isMemberHelp
        // Output follows rankList order. Ranked uids missing from userMap are dropped, so the list
        // can be shorter than rankList, and the self entry added only for lookup never appears
        // unless it is ranked.
        rankList.forEach {
            userMap[it.uid]?.let { u ->
                val member = groupUserMap[it.uid]
                val alias = member?.alias ?: ""
                val admin = member?.admin ?: 0
                gUserList.add(
                    GUser(
                        u, alias = alias, admin = admin, rightStr = NumberUtils.format(
                            it.score, 0, true
                        ), isolate = hideCount
                    )
                )
            }
        }
        return gUserList
    }

    /**
     * @Dest 扩大群容量
     */
    suspend fun groupAddCap(
        gid: Long,
        cap: Int
    ): ApiResponse<PbGroup.GroupUpgradeCapacityQueryResponse> {
        // useCap is always true alongside the requested cap. executor is the current user without
        // an admin value.
        val params =
            PbGroup.GroupUpgradeCapacityQuery.newBuilder().setGid(gid).setCap(cap)
                .setUseCap(true)
        params.executor =
            PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
                .setName(SpUserHelper.instance.nickname).build()
        return requestApi {
            groupAddCapRequest(params.build())
        }
    }

    /**
     * @Dest 查询活动表中的第一条数据
     */
    suspend fun groupCircleFirstCtm(gid: Long): ApiResponse<PbGroupCircle.GroupCircleListQueryResponse> {
        // Asks for one entry, sorted descending, with skip set to Long.MAX_VALUE and amous true.
        val params =
            PbGroupCircle.GroupCircleListQuery.newBuilder().setGid(gid).setSkip(Long.MAX_VALUE)
                .setLimit(1).setDesc(true).setAmous(true).build()
        return requestApi {
            groupCircleFirstCtmRequest(params)
        }
    }

    /**
     * @Dest 解散群
     */
    suspend fun groupDismiss(gid: Long): MessageResponse<PbGroup.GroupDismissQueryResponse> {
        // Goes through MsgApi rather than requestApi, so the caller gets a MessageResponse instead
        // of an ApiResponse.
        val params =
            PbGroup.GroupDismissQuery.newBuilder().setGid(gid).build()
        return MsgApi.getInstance().dismissGroup(params)
    }

    /**
     * @Dest 将用户加入群移出名单
     */
    suspend fun groupLeaveModify(
        gid: Long,
        uid: Long,
        reason: String
    ): ApiResponse<PbGroupEx.GroupUserDelModifyQueryResponse> {
        // The reason travels in the GroupRole's name field, paired with the uid, and the option is
        // GUDMO_AddToList.
        val userRole =
            PbTypes.GroupRole.newBuilder().setId(uid).setName(reason).build()
        val params =
            PbGroupEx.GroupUserDelModifyQuery.newBuilder().setGid(gid)
                .setOpt(PbGroupEx.GroupUserDelModifyOpts.GUDMO_AddToList).addUids(userRole)
                .build()
        return requestApi { groupLeaveModifyRequest(params) }
    }

    /**
     * @Dest 搜索群成员
     */
    suspend fun groupMemberSearch(name: String): ApiResponse<PbGroup.GroupMemberSearchQueryResponse> {
        val params =
            PbGroup.GroupMemberSearchQuery.newBuilder().setName(name).build()
        return requestApi {
            groupMemberSearchRequest(params)
        }
    }

    /**
     * @Dest 群名片转成普通群
     */
    suspend fun groupMini2Big(
        gid: Long,
        avatar: String
    ): ApiResponse<PbGroup.GroupConvertMiniToNormalQueryResponse> {
        val params =
            PbGroup.GroupConvertMiniToNormalQuery.newBuilder().setGid(gid).setAvatar(avatar)
                .build()
        return requestApi {
            groupMini2BigRequest(params)
        }
    }

    /**
     * @Dest 群名片转换成普通群
     */
    suspend fun groupMini2Big(gid: Long): Pair<Boolean, ViewError?> {
        // Success is decided by response code 200 alone. Any other code yields false with a
        // ViewError, and unlike small2Big the body is not checked for a group.
        val response = groupMini2Big(gid, "")
        return when (response.code) {
            200 -> {
                return Pair(true, null)
            }

            else -> {
                return Pair(false, ViewError(response.code, response.error))
            }
        }
    }

    /**
     * @Dest 邀请好友到群
     */
    suspend fun inviteFriendsInGroupApply(
        gid: Long,
        members: List<PbTypes.IdName>,
        captcha: PbSign.Sign? = null,
        answer: String = "",
        executor: Long = -1,
        isRisk: Boolean = false,
        captchaRisk: PbSign.Sign? = null
    ): ApiResponse<PbGroup.GroupJoinApplyQueryResponse> {
        var groupRole: PbTypes.GroupRole? = null
        // An executor above 0 is looked up in UserCache's memory only. A cache miss, or the
        // default of -1, falls back to the current user.
        if (executor > 0) {
            //拼接群角色信息
            val table = UserCache.getFromMemory(executor)
            if (table != null) {
                groupRole =
                    PbTypes.GroupRole.newBuilder().setId(table.uid).setName(table.nickname).build()
            }
        }
        if (groupRole == null) {
            groupRole =
                PbTypes.GroupRole.newBuilder().setId(SpUserHelper.instance.uid)
                    .setName(SpUserHelper.instance.nickname).build()
        }
        // msg is always empty. captcha, sign and fag follow the same rules as
        // inviteFriendsInGroupJoin, except that fag is written as a Long here.
        val builder = PbGroup.GroupJoinApplyQuery.newBuilder().setGid(gid).setMsg("")
            .addAllMems(members).setExecutor(groupRole).setAnswer(answer)
        if (captcha != null) {
            builder.captcha = captcha
        }
        if (captchaRisk != null) {
            builder.sign = captchaRisk
        }
        if (isRisk) {
            builder.fag = 1L
        }
        return requestApi {
            inviteFriendsInGroupApplyRequest(builder)
        }
    }

}
