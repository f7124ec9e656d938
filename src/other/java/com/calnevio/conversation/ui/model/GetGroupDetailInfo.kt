/*
 * Loads a group's details and posts them to groupInfoLiveData as a LiveGroupDetailBack. With
 * isForceId, gid is first used as a search term and resolved to the id of the first matching
 * group. The group info is then fetched. For groups not in status 8 or muted, a restriction check
 * decides whether admin and root counts are attached. Each failed step returns early through
 * sendError.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.setValueSafely
import com.calnevio.conversation.bean.LiveGroupDetailBack
import com.dorlarix.im.PbGroup

internal suspend fun GroupManagerViewModel.getGroupDetailInfo(gid: Long, isForceId: Boolean) {
    val id: Long
    // The search sends gid as text with the arguments 1, 1, 1, and only the first hit's gid is
    // kept.
    if (isForceId) {
        val apiBinaryResponse = userGroupSearchRepository.searchGroupUsers(
            1, 1, 1,
            gid.toString()
        )

        if (!apiBinaryResponse.success()) {
            return sendError(apiBinaryResponse.code, apiBinaryResponse.error)
        }

        val response = apiBinaryResponse.body as PbGroup.GroupSearchQueryResponse
        // A successful search with zero results still goes to sendError with the search response's
        // own code and error.
        if (response.dataCount <= 0) {
            return sendError(apiBinaryResponse.code, apiBinaryResponse.error)
        }


        id = response.dataList[0].gid
    } else {
        id = gid
    }
    val groupApiResponse = groupApiRepository.obtainGroupInfo(id, true)

    if (!groupApiResponse.success()) {
        return sendError(groupApiResponse.code, groupApiResponse.error)
    }
    val response = groupApiResponse.body as PbGroup.GroupInfoQueryResponse
    // A successful response that carries no group is treated as an error.
    if (!response.hasGroup()) {
        return sendError(groupApiResponse.code, groupApiResponse.error)
    }
    val g = response.group

    val count = response.count

    // Here the restriction flag and its data are both null, unlike the false and null pair posted
    // below.
    if (g.status == 8 || SimpleUtils.isMuteActive(g.disable)) { // 群状态为 8 或被禁用时，仅回传群信息
        groupInfoLiveData.setValueSafely(LiveGroupDetailBack(g, null, null, count))
    } else {  // 获取群相关权限信息
        if (isRestrictionNeeded(id)) { // 限制相关权限
            val dataBean = countAdminsAndRoots(id)
            groupInfoLiveData.setValueSafely(LiveGroupDetailBack(g, true, dataBean, count))
        } else { // 不限制相关权限
            groupInfoLiveData.setValueSafely(LiveGroupDetailBack(g, false, null, count))
        }
    }
}
