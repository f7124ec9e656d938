/*
 * Removes a secret. When members exist, each friend holding it has the secret cleared on the
 * server and locally; then the local secret row is deleted and delPosition is posted.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.dorlarix.im.PbFriend

suspend fun UserInfoSettingVM.delSecret(haveMember: Boolean, secret: String, vm: UserInfoSettingVM, delPosition: Int) {
    if(haveMember){//组员不为空，再去遍历解除暗号
        val uidList = Dao.getUserDao()?.getFriendsByAbs(secret)
        if(!uidList.isNullOrEmpty()){//有联系人
            uidList.forEach {
                //修改后端绝密暗号
                val response = vm.userSetRepository.userSetChatSecret(it.uid, "")
                if (response.success()) {
                    // The local abs is cleared only when n is above 0, so a success with n of 0
                    // keeps the local value.
                    if (response.body?.n!! > 0) {//只有设置成功的，才更新uid
                        vm.updateUserAbs(it.uid, "")
                    }
                }
            }
        }
    }
    //本地删除暗号
    val secretServer = Dao.getSecretDao()?.getByPassword(secret)
    // If no row matches the secret, nothing is posted.
    if(secretServer != null){//有这个暗号，则删除
        Dao.getSecretDao()?.deleteSuspend(secretServer)
        vm.secretDelAllLiveData.postValue(delPosition)
    }
}
