/*
 * Makes a group member an admin or super admin in three steps: a local admin-count check against
 * the limit derived from the group's cap and grade, then a server request, then a local
 * member-type update. Each of the three exits posts a Triple of (success, isSupper, error) to
 * addManagerLiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.paging.GConfig
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes

internal suspend fun GroupManagerViewModel.groupAddManager(gid: Long, isSupper: Boolean, member: PbTypes.IdName) {
    val groupDb = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
    val count = Dao.getGroupMemberInfoDao()?.queryAdminCountWithDefaults(gid) ?: 0
    // The local limit check runs only when the group row exists, and a missing member DAO counts
    // as zero admins, so either case falls through to the server request.
    if (groupDb != null && count >= GConfig.getMaxMemberCount(groupDb.cap, groupDb.grade)) {
        postLiveDataValue(addManagerLiveData, Triple(false, isSupper, ViewError(-91, UiUtil.getString2(R.string.group_manager_max))))
        return
    }
    val response = groupRepositoryOf().obtainGroupAddManager(gid, member, isSupper)
    if (response.code != 200) {
        // 426 means the manager limit was reached
        postLiveDataValue(
            addManagerLiveData,
            Triple(false, isSupper, ViewError(response.code, if (response.code == 426) UiUtil.getString2(R.string.group_manager_max) else response.error))
        )
        return
    }
    // member type 10 is a super admin, 9 a regular admin
    GroupDbHelper.updateGroupMemberType(gid, member.id, if (isSupper) 10 else 9)
    postLiveDataValue(addManagerLiveData, Triple(true, isSupper, null))
}
