/*
 * Turns the global push-notification switch on or off through the message API, and stores the
 * choice and posts success only when the reply has code 200 and data.
 */
package com.calnevio.user.vm

import com.calnevio.base.imp.MsgApi
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpHoldHelper

internal suspend fun UserInfoSettingVM.setGlobeNoticeWork(isOpen: Boolean) {
    val api = MsgApi.getInstance()
    val apnsSet = api.setApnsQuiet(isOpen)
    if (apnsSet.code == 200L && apnsSet.data != null) {
        SpHoldHelper.instance.setAllowNotice(isOpen)
        globeNoticeLiveData.postValue(true)
    } else {
        postViewError(ViewError(apnsSet.code.toInt(), apnsSet.msg ?: ""))
    }
}
