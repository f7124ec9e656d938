/*
 * Finds the friends whose abs matches the secret and posts them, posting null rather than an empty
 * list when none match.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.dorlarix.basic.utils.postLiveDataValue

suspend fun UserInfoSettingVM.getSecretMemberByDb(abs: String?, vm: UserInfoSettingVM) {//通过绝密暗号找出绝密暗号下所有的uid
    // abs must be non-null here.
    val list = Dao.getUserDao()?.getFriendsByAbs(abs!!)
    if(list.isNullOrEmpty()) {//找不到组员
        vm.chatSecretMemberLiveData.postLiveDataValue(null)
    }else {
        vm.chatSecretMemberLiveData.postLiveDataValue(ArrayList(list))
    }
}
