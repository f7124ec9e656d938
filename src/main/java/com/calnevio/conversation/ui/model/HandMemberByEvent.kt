/*
 * Reads a group's stored members, publishes their count, then passes the list to one of two view
 * model refresh calls.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.utils.setValueSafely
import com.blankj.utilcode.util.LogUtils

private suspend fun handMemberByEvent(
    viewModel: GroupMembersViewModel,
    gid: Long,
    isThousand: Boolean
) {
    // Without a DAO an empty list is used, so the published count is zero.
    val groupInfoMembers =
        Dao.instance.groupMemberInfoDao?.queryMembersOrderByAdmin(gid) ?: ArrayList()
    viewModel.userNumLiveData.setValueSafely(groupInfoMembers.size)
    LogUtils.d("走本地")
    if (isThousand) {
        viewModel.refreshMemberByThousand(gid, groupInfoMembers, 23)
    } else {
        viewModel.getAllGroupMembers(gid, groupInfoMembers, 23)
    }
}
