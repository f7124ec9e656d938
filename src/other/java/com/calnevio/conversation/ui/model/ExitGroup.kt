/*
 * Takes the user out of a group. When isRoot is true the whole group is dismissed; otherwise the
 * user leaves it as a member. Both paths report through exitGroupLiveData. On success they call
 * GroupHelpUtils.exitGroupEvent and then post null. On failure they post a ViewError holding the
 * response code and a message.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.conversation.R
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

internal suspend fun GroupManagerViewModel.exitGroup(isRoot: Boolean, gid: Long) {
    if (isRoot) {
        val apiResponse = groupRepository.dismissGroup(gid)
        if (apiResponse.code == 200L) {
            val query = apiResponse.data
            // Success needs code 200 and a dismiss response whose n is above zero. For example, a
            // 200 with null data or with n of 0 falls through to the error branches below.
            if (query != null && (query as PbGroup.GroupDismissQueryResponse).n > 0L) {
                GroupHelpUtils.exitGroupEvent(gid)
                exitGroupLiveData.setValueSafely(null)
                return
            }
        }
        // Code 412 maps to the localized precondition-failed string. Any other code, including a
        // 200 that dismissed nothing, uses the server msg, which the template turns into the text
        // "null" when msg is null.
        if (apiResponse.code == 412L) {
            exitGroupLiveData.setValueSafely(
                ViewError(
                    apiResponse.code.toInt(),
                    UiUtil.getString(R.string.errorCode_StatusPreconditionFailed)
                )
            )
        } else {
            exitGroupLiveData.setValueSafely(
                ViewError(
                    apiResponse.code.toInt(),
                    "${apiResponse.msg}"
                )
            )
        }

    } else {
        // The leaving party and the role are both built from the uid and nickname held in
        // SpUserHelper.
        val partyList = listOf(
            PbTypes.IdName.newBuilder()
                .setId(SpUserHelper.uid)
                .setName(SpUserHelper.nickname)
                .build()
        )

        val role: PbTypes.GroupRole = PbTypes.GroupRole.newBuilder()
            .setName(SpUserHelper.nickname)
            .setId(SpUserHelper.uid)
            .build()
        val binaryResponse =
            groupRepository.leaveGroupMember(gid, partyList, role)
        if (!binaryResponse.success()) {
            exitGroupLiveData.setValueSafely(ViewError(
                binaryResponse.code,
                binaryResponse.error
            ))
        } else {
            GroupHelpUtils.exitGroupEvent(gid)
            exitGroupLiveData.setValueSafely(null)
        }
    }
}
