package com.calnevio.base.http.api

import com.calnevio.base.http.repository.GroupRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

/**
 * The group requests of the group screens under the names they call; each one is the
 * GroupRepository request doing that job.
 */
class GroupApi {

    private val rep by lazy { GroupRepository() }

    suspend fun queryMyGroupRoles(gids: List<Long>) = rep.obtainGroupMyRoles(gids)

    suspend fun queryGroupList(gid: Long, skip: Int, count: Int) = rep.obtainGroupList(gid, skip, count)

    suspend fun queryGroupInfos(gids: List<Long>) = rep.obtainGroupListInfo(gids)

    /**
     * With [count] the reply carries the member count.
     */
    suspend fun queryGroupInfo(gid: Long, count: Boolean) = rep.obtainGroupInfo(gid, count)

    suspend fun getUserPubInfo(uid: Long) = rep.obtainUserGradeInfo(uid)

    /**
     * Joins without review. The executor is the current user, as GroupRepository sets it.
     */
    suspend fun joinGroup(
        gid: Long,
        members: List<PbTypes.IdName>,
        executor: PbTypes.GroupRole,
        captcha: PbSign.Sign?
    ): ApiResponse<PbGroup.GroupJoinQueryResponse> = rep.inviteFriendsInGroupJoin(gid, members, captcha)

    /**
     * Applies to a group that reviews joins.
     */
    suspend fun applyJoinWithExamine(gid: Long, members: List<PbTypes.IdName>, captcha: PbSign.Sign?) =
        rep.inviteFriendsInGroupApply(gid, members, captcha)

    /**
     * A full mini group (426) is turned into a normal one; first is true on success.
     */
    suspend fun requestCaptcha(gid: Long) = rep.groupMini2Big(gid)

    suspend fun removeGroupMembers(
        gid: Long,
        members: List<PbTypes.IdName>,
        executor: PbTypes.GroupRole,
        flags: Int
    ) = rep.leaveGroupMember(gid, members, executor, flags)

    suspend fun addRestrictedMember(gid: Long, uid: Long, reason: String) = rep.groupLeaveModify(gid, uid, reason)

    suspend fun queryRestrictedMembers(gid: Long, uid: Long, ctm: Long) = rep.queryGroupRestrictedMember(gid, uid, ctm)
}
