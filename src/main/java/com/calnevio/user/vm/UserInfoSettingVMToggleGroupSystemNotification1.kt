/*
 * Mutes or unmutes group system notifications through the message API and posts whether it
 * succeeded with the requested state; success needs code 200, data and n above zero.
 */
package com.calnevio.user.vm

import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun UserInfoSettingVM.toggleGroupSystemNotificationWork(close: Boolean) {
    val data = MsgApi.getInstance().setApnsQuietSession(close)
    // Closing maps to mute code 2, opening to 0.
    val cmdCode =
        if (close) 2 else 0
    val success = data.code == 200L && data.data != null && checkNotNull(data.data).n > 0L
    // The mute config is applied only when the server call succeeded.
    if (success) MuteConfigGetter.setSelfMuteConfig(cmdCode)
    groupNotificationLiveData.postLiveDataValue(
        Pair(
            success,
            close
        )
    )
}
