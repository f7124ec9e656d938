/*
 * Collects the uids of friends holding the secret and posts them as a JSON array, so uids 5 and 9
 * give [5,9]; with no match an empty string is posted.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.blankj.utilcode.util.GsonUtils

suspend fun UserInfoSettingVM.jumpContactActivity(abs: String?, vm: UserInfoSettingVM) {
    val uidList = Dao.getUserDao()?.getFriendsByAbs(abs!!)
    if(uidList.isNullOrEmpty()) {//找不到uid列表
        vm.selectedMemberLiveData.postValue("")
    }else {
        val list = mutableListOf<Long>()
        uidList.forEach {
            list.add(it.uid)
        }
        vm.selectedMemberLiveData.postValue(GsonUtils.toJson(list.toTypedArray()))
    }
}
