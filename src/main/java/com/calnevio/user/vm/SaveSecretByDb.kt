/*
 * Inserts a secret row holding only the password, broadcasts a SECRET_CREATE change on the main
 * thread, then reports completion through saveSecretLiveData.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ChatSecretListTable
import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType
import com.dorlarix.basic.proxy.BusProxy

/**
 *
 * 返回保存是否成功的结果在liveData里面
 *
 */
suspend fun UserInfoSettingVM.saveSecretByDbWork(password: String) {
    Dao.secretDao?.insertSuspend(ChatSecretListTable(password = password))
    switchMainThread {
        // The change type is sent as its enum ordinal under the secret_notity_all event.
        BusProxy.post(
            "secret_notity_all",
            SecretChange(
                oldPsd = password,
                type = SecretChangeType.SECRET_CREATE.ordinal
            )
        )
    }
    saveSecretLiveData.postValue(true)
}
