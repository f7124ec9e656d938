/*
 * Loads a group's details, optionally resolving gid through a search first. It stores the group
 * and member count locally and posts a LiveGroupDetailBack. Any failed or empty response goes to
 * sendError instead.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.bean.LiveGroupDetailBack
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup

suspend fun GroupManagerViewModel.queryGroupDetailInfo(gid: Long, isForceId: Boolean) {
    // Search by the given id and take the group id of the first result
    val gid2 = if (isForceId) {
        // An empty result list is passed to sendError with this response's code, and the function
        // stops there.
        val res = userRep.obtainGroupUserSearch(1, 1, 1, gid.toString())
        if (res.success()) {
            val body1: PbGroup.GroupSearchQueryResponse = res.body!!
            if (body1.dataCount > 0) {
                body1.dataList[0].gid
            } else {
                sendError(res.code, res.error)
                return
            }
        } else {
            sendError(res.code, res.error)
            return
        }
    } else {
        gid
    }

    val res = groupRepository.obtainGroupInfo(gid2, true)
    if (res.success()) {
        val body1: PbGroup.GroupInfoQueryResponse = res.body!!
        if (body1.hasGroup()) {
            val group1 = body1.group
            val memberCount = body1.count
            GroupDbHelper.updateGroupInfo(group1, memberCount)
            // Status 8 or a disable time within the valid range skips the role lookup, so the post
            // carries a null role and a null admin count.
            if (group1.status != 8
                && !SimpleUtils.isTimeInValidRange(group1.disable)) {

                val res2 = groupRepository.queryMyRole(gid2)
                val role = res2.body?.roleValue ?: 0
                // Role 0 leaves the admin count null and skips groupAdminRootNum. A failed role
                // query also counts as 0.
                val adminCount = if (role==0) null else groupAdminRootNum(gid2)
                postLiveDataValue(groupInfoLiveData, LiveGroupDetailBack(group1, role, adminCount, memberCount))
            }else {
                postLiveDataValue(groupInfoLiveData, LiveGroupDetailBack(group1,null,null, memberCount))
            }
        }else {
            sendError(res.code, res.error)
        }
    }else {
        sendError(res.code, res.error)
    }
}
