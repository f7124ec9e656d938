/*
 * Sends a chat-secret request for each uid in turn; for each accepted one, sets abi to 1 on the
 * local user row and saves it. Saved rows go to cloakingAddLiveData, or an error is posted if none
 * were saved.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 隐身用户
 */
suspend fun addInvisibleUser(uidList: List<Long>, vm: UserInfoSettingVM) {
    val resultList = mutableListOf<UserTable>()
    uidList.forEach { uid ->
        val r = vm.userSetRepository.userSetChatSecret(uid, "", 1, 1)
        if (vm.disposeSimpleResultWithDefaults(r, true)) {
            val uResult = Dao.getUserDao()?.getUserByIdAsync(uid)
            // A missing DAO or row leaves the uid out of the result, even after an accepted
            // request.
            if (uResult != null) {
                uResult.abi = 1
                Dao.getUserDao()?.updateSuspend(uResult)
                resultList.add(uResult)
            }
        }
    }
    if (resultList.isNotEmpty()) {
        vm.cloakingAddLiveData.postLiveDataValue(resultList)
    } else {
        vm.errorLiveData.postLiveDataValue(ViewError(-91, "未知异常"))
    }
}
