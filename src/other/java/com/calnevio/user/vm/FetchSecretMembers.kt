/*
 * Queries users by abs and publishes them as a new ArrayList to secretMemberLiveData.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.utils.setValueSafely

internal suspend fun UserInfoSettingVM.fetchSecretMembers(abs: String?) {
    val list = Dao.instance.userDao?.getByAbsSuspend(abs!!)
    // A missing DAO or an empty result publishes null rather than an empty list.
    if (!list.isNullOrEmpty())
        secretMemberLiveData.setValueSafely(ArrayList(list))
    else
        secretMemberLiveData.setValueSafely(null)
}
