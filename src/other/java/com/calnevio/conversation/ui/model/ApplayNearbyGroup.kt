/*
 * Sends a name update for the group when its stored name differs from gName, then submits the
 * nearby-group application. The response's n, as an Int, is posted to applyNearbyLiveData only
 * when disposeSimpleResult accepts the result.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.model.bean.serialize.UGP
import com.dorlarix.im.PbGroup

/**
 * 修改群名称以及申请附近群
 */
internal suspend fun GroupManagerViewModel.applayNearbyGroup(
    gid: Long,
    lat: Double,
    lng: Double,
    gName: String,
    gAddress: String
) {
    val groupDao = Dao.instance.groupDao()
    // If the DAO or the stored group is null, the rename step is skipped and the application still
    // goes ahead.
    groupDao?.let {
        val group = it.getGroupById(gid)
        group?.let {
            if (it.groupName != gName) {
                val ugp =
                    UGP(gid, eventType = GroupInfoEventType.NAME, gName = gName)
                groupRepository.updateGroupInfo(ugp)
            }

        }

    }
    val apiResponse =
        groupRepository.obtainGroupNearbyApply(gid, lat, lng, gName, gAddress)

    // A null body passes the safe cast and posts null rather than a number.
    if (disposeSimpleResult(apiResponse, true)) {
        applyNearbyLiveData.postValue(
            (apiResponse.body as PbGroup.GroupLocationApplyQueryResponse?)
                ?.n?.toInt()
        )
    }
}
