/*
 * Moves the stored chat secret from oldPsd to newPsd, applies newPsd to the given uids, then
 * announces the change on the bus and posts newPsd as the current secret.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ChatSecretListTable
import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 更改当前密聊
没有旧密码创建
 */
suspend fun changeSecret(
    oldPsd: String,
    newPsd: String,
    vm: UserInfoSettingVM,
    uids: List<Long>
) {
    // An empty oldPsd skips the lookup, so a new row is inserted.
    val secretResult: ChatSecretListTable? = if (oldPsd.isNotEmpty()) {
        Dao.getSecretDao()?.getByPassword(
            oldPsd
        )
    } else {
        null
    }
    if (secretResult != null) {
        secretResult.password = newPsd
        // An empty newPsd deletes the row rather than storing an empty password.
        if (newPsd.isEmpty()) {
            Dao.getSecretDao()?.deleteSuspend(secretResult)
        } else {
            Dao.getSecretDao()?.updateSuspend(secretResult)
        }
    } else {
        // This also runs when oldPsd is given but matches no row.
        Dao.getSecretDao()?.insertSuspend(ChatSecretListTable(password = newPsd))
    }
    vm.chatSecretAddAll(newPsd, uids)
    // Only the bus post goes through switchMainThread; the LiveData update below does not.
    vm.switchMainThread {
        BusProxy.post(
            "secret_notity_all",
            SecretChange(
                oldPsd = oldPsd,
                type = SecretChangeType.CHANGE_SECRET.ordinal,
                newPsd = newPsd
            )
        )
    }
    vm.changeCurrentSecretLiveData.postLiveDataValue(newPsd)
}
