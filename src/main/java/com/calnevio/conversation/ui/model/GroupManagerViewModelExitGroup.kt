/*
 * Exits a group through one of three repository calls chosen by the flags: dismiss-leave, dismiss
 * by the root, or removal of the current user. Every path posts to exitGroupLiveData, which gets
 * null after GroupHelpUtils.exitGroupEvent on success or a ViewError otherwise.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.R
import com.calnevio.base.utils.GroupHelpUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes

suspend fun GroupManagerViewModel.exitGroup(isAlwaysDisableOrKill: Boolean, gid: Long, isRoot: Boolean) {

    // This flag takes priority over isRoot, and the return keeps the other branches from running.
    if (isAlwaysDisableOrKill) {
        val res = groupRepository.obtainDismissLeave(gid)
        if (res.success()) {
            GroupHelpUtils.exitGroupEvent(gid)
            postLiveDataValue(exitGroupLiveData,null)
        }else {
            postLiveDataValue(exitGroupLiveData, ViewError(res.code,res.error))
        }
        return
    }

    if (isRoot) {
        var kick = false
        val res = groupRepository.groupDismiss(gid)
        if (res.code==200L) {
            // Success needs code 200 and a positive n. A null data or n compares as 0, so a 200
            // response with n=0 still posts a ViewError with code 200.
            if (res.data?.n?.compareTo(0L)?:0 > 0) {
                kick = true
            }
        }
        if (kick) {
            GroupHelpUtils.exitGroupEvent(gid)
            postLiveDataValue(exitGroupLiveData,null)
        }else {
            // Code 412 gets a localized precondition-failed text, and any other code shows
            // res.msg.
            if (res.code == 412L) {
                postLiveDataValue(
                    exitGroupLiveData,
                    ViewError(res.code.toInt(), UiUtil.getString2(R.string.errorCode_StatusPreconditionFailed))
                )
            }else {
                postLiveDataValue(exitGroupLiveData, ViewError(res.code.toInt(), "${res.msg}"))
            }
        }
    }else {
        // A plain member leaves by removing the current user from the group
        val res = groupRepository
            .leaveGroupMember(gid, listOf(PbTypes.IdName.newBuilder()
                .setId(SpUserHelper.userId)
                .setName(SpUserHelper.nickname2).build()))
        if (res.success()) {
            GroupHelpUtils.exitGroupEvent(gid)
            postLiveDataValue(exitGroupLiveData, null)
        }else {
            postLiveDataValue(exitGroupLiveData, ViewError(res.code,res.error))
        }
    }

}
