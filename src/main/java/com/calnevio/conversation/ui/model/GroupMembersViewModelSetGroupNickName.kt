/*
 * Renames a group member's remark on the server and mirrors it locally. An unchanged name sends no
 * request and posts null to ldGroupMyRemarksLiveData. A reply that succeeds with a positive n
 * updates the member row and posts the name read back from GroupDbHelper; any other reply goes to
 * sendError.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.GroupDbHelper
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 设置群备注，管理员修改群成员名称
 */
suspend fun GroupMembersViewModel.setGroupNickName(
    newName: String,
    targetUserOldName: String,
    gid: Long,
    isSelf: Boolean,
    targetUserId: Long
) {
    if (newName == targetUserOldName) {
        return postLiveDataValue(ldGroupMyRemarksLiveData, null)
    }
    val response =
        groupRepository.applyGroupRemarksName(
            gid,
            newName,
            isSelf,
            targetUserId,
            targetUserOldName
        )
    // A null body or null n counts as 0, so the reply takes the error path.
    if (response.success() && (response.body?.n ?: 0L) > 0L) {
        GroupDbHelper.updateGroupMemberName(gid, newName, isSelf, targetUserId)
        val nick = GroupDbHelper.getMyGroupMemberName(gid, isSelf, targetUserId)
        return postLiveDataValue(ldGroupMyRemarksLiveData, nick)
    }
    sendError(response.code, response.error)
}
