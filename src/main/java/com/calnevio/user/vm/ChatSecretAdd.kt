/*
 * For each uid, sets the chat secret on the server and, only when that call succeeds, writes it
 * into the local user row and the memory cache. The users updated this way are announced on the
 * main thread and also posted to chatSecretAddLiveData.
 */
package com.calnevio.user.vm

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.utils.postLiveDataValue

suspend fun UserInfoSettingVM.chatSecretAdd(uidList: List<Long>, vm: UserInfoSettingVM, psd: String) {
    val list = mutableListOf<UserTable>()
    uidList.forEach {
        //修改后端绝密暗号
        val response = vm.userSetRepository.userSetChatSecret(it, psd)
        if (response.success()) {
            Dao.getUserDao()?.run {//给本地添加
                val user = this.getUserByIdSuspend(it)
                // A uid the server accepted but with no local row is skipped, so it is left out of
                // both the notification and the posted list.
                user?.run {
                    this.abs = psd
                    Dao.getUserDao()?.updateSuspend(this)
                    UserCache.putMemory(this.uid, this)
                    list.add(this)
                }
            }
        }
    }
    vm.switchMainThread {
        chatSecretAddNotify(psd, list)
    }
    vm.chatSecretAddLiveData.postLiveDataValue( list)
}
