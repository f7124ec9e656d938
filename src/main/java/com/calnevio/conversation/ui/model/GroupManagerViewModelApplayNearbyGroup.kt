/*
 * Sends a rename through groupRepository when the locally stored group's name differs from gName,
 * then sends the nearby apply request and posts the response's n to mApplayNearbyLiveData once
 * disposeSimpleResult accepts it.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.database.Dao

suspend fun GroupManagerViewModel.requestApplayNearbyGroup(gid: Long, lat: Double, lng: Double,
                                                    gName: String, gAddress: String) {
    val localInfo = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
    if (localInfo!=null) {
        if (localInfo.groupName!=gName) {
            val ugp = UGP(gid,GroupInfoEventType.NAME,gName)
            groupRepository.updateGroupInfo(ugp)
        }
    }

    val res = groupRepository.obtainGroupNearbyApply(gid, lat, lng, gName, gAddress)
    if (disposeSimpleResult(res, true)) {
        // A missing body or n posts null rather than zero.
        mApplayNearbyLiveData.postValue(res.body?.n?.toInt())
    }
}
