/*
 * Extension on GroupMembersViewModel that ignores each listed application with sequential suspend
 * calls, hands the whole list to a database helper, then posts true on rejectAllLiveData if any
 * call returned code 200, else false.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.model.bean.serialize.GroupApplyBean
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.setValueSafely
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

internal suspend fun GroupMembersViewModel.rejectAll(list: List<GroupApplyBean>?, gid: Long) {
    // Null or empty input posts false and makes no request.
    if (list.isNullOrEmpty()) {
        rejectAllLiveData.setValueSafely(false)
        return
    }
    val indexList = ArrayList<Int>()
    for (item in list) {
        val index = list.indexOf(item)
        val response = groupRepository.disposeGroupApply(
            gid,
            item.eid,
            listOf(PbTypes.IdName.newBuilder().setId(item.uid).setName(item.applyUserName).build()),
            PbGroup.GroupApplyStatus.GAS_Ignored
        )

        if (response.code == 200) {
            indexList.add(index)
        }
    }

    // Called with the full list, whatever the responses were.
    GroupHelpUtils.rejectAllHelperDb(gid, list)
    if (indexList.isEmpty()) {
        rejectAllLiveData.setValueSafely(false)
    } else {
        rejectAllLiveData.setValueSafely(true)
    }
}
