/*
 * Transfers group ownership to another member. If the target's ban is still running by server
 * time, a removeGroupManager call with 0L runs first and clears the local ban time on success.
 * Then obtainGroupTurnObtainGroupTurnOther is sent with the target and the current user as the
 * role. On success, the local member types are rewritten and true is posted to
 * turnSuccessLiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes

/**
     * 转让群
     */
    suspend fun GroupMembersViewModel.turnMemberToOther(gid: Long, uid: Long, nickName: String ?) {
        val groupMemberInfoTable = Dao.getGroupMemberInfoDao()?.queryMember(gid, uid)
        if (groupMemberInfoTable != null) {
            // When the member has no local row, this step is skipped and the transfer still goes
            // ahead.
            if (groupMemberInfoTable.banEndTime > ServerSync.serverTime) {
                val unMuteResponse = getGroupRepositoryOf().removeGroupManager(
                    gid,
                    0L,
                    PbTypes.IdName.newBuilder()
                        .setName(nickName)
                        .setId(uid).build()
                )
                // The transfer below continues even if this call fails.
                if (unMuteResponse.success()) {
                    GroupDbHelper.saveMemberBanTime(uid, gid, 0)
                }
            }
        }
        val response = getGroupRepositoryOf().obtainGroupTurnOther(
            gid,
            PbTypes.IdName.newBuilder()
                .setId(uid)
                .setName(nickName).build(),
            PbTypes.GroupRole.newBuilder()
                .setId(SpUserHelper.getUserId())
                .setName(SpUserHelper.nickname)
                .build()
        )
        // Local types change only after the server succeeds: the target is set to 15 and the
        // current user to 0. A failure goes to sendError and leaves the database untouched.
        if (response.success()) {
            GroupDbHelper.updateGroupMemberType(gid, uid, 15)
            GroupDbHelper.updateGroupMemberType(gid, SpUserHelper.getUserId(), 0)
            return postLiveDataValue(turnSuccessLiveData, true)
        }
        sendError(response.code, response.error)
    }
