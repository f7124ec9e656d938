/*
 * Follows the same flow as setGroupNickName, but always for the current user and posting to
 * ldGroupMyRemarksInGroupLiveData: null when the name is unchanged, the stored name after a
 * success with a positive n, and sendError otherwise.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.GroupDbHelper
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 本人修改群昵称
 */
suspend fun GroupMembersViewModel.setMyGroupAlias(
    newName: String,
    oldName: String,
    gid: Long
) {
    if (newName == oldName) {
        return postLiveDataValue(ldGroupMyRemarksInGroupLiveData, null)
    }
    val response =
        groupRepository.applyGroupRemarksName(gid, newName, true)
    // Passes only with a 200 code and a body whose n is above 0.
    if (response.code == 200 && response.body != null && response.body?.n!! > 0L) {
        GroupDbHelper.updateGroupMemberName(gid, newName, true)
        val nick = GroupDbHelper.getMyGroupMemberName(gid, true)
        return postLiveDataValue(ldGroupMyRemarksInGroupLiveData, nick)
    }
    sendError(response.code, response.error)
}
