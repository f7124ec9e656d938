/*
 * Makes sure newPsd has a row in the secret table, inserting one unless it already exists or is
 * empty, then applies it to the single uid and posts it as the current secret.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ChatSecretListTable
import com.dorlarix.basic.utils.postLiveDataValue

suspend fun UserInfoSettingVM.changeSecretForUser(newPsd: String, uid: Long) {
    val psdTable = Dao.getSecretDao()?.getByPassword(newPsd)
    if (psdTable != null || newPsd.isEmpty()) {
        //没问题，都有
    } else {
        Dao.getSecretDao()?.insertSuspend(ChatSecretListTable(password = newPsd))
    }
    chatSecretAddAll(newPsd,listOf(uid))
    changeCurrentSecretLiveData.postLiveDataValue(newPsd)
}
