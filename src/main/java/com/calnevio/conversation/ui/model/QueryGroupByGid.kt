package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * The body of [GroupManagerViewModel.queryGroupByGid]: posts the stored group to the pages. A
 * missing group row or DAO posts error -19004 instead of group data.
 */
internal suspend fun GroupManagerViewModel.queryStoredGroupByGid(gid: Long) {
    val groupDb = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
    if (groupDb == null) {
        postLiveDataValue(errorLiveData, ViewError(-19004))
        return
    }
    postLiveDataValue(groupDbLiveData, groupDb)
}
