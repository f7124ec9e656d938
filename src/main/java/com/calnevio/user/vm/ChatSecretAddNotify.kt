/*
 * Posts an ADD_MEMBER secret change on the bus, with psd as the old password and the size of
 * resultList as the member count.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.entity.UserTable
import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType
import com.dorlarix.basic.proxy.BusProxy

fun UserInfoSettingVM.chatSecretAddNotify(psd:String,resultList:MutableList<UserTable>){
    BusProxy.post(
        "secret_notity_all",
        SecretChange(
            oldPsd = psd,
            type = SecretChangeType.ADD_MEMBER.ordinal,
            memberNum = resultList.size
        )
    )
}
