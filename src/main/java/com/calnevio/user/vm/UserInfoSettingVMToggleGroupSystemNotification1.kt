package com.calnevio.user.vm

import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun UserInfoSettingVM.toggleGroupSystemNotificationWork(close: Boolean) {
    val data = MsgApi.getInstance().setApnsQuietSession(close)
    val cmdCode =
        if (close) 2 else 0
    // The mute config is applied before the result is checked, even if the server call failed.
    MuteConfigGetter.setSelfMuteConfig(cmdCode)
    // Success needs code 200, non-null data and n above zero.
    groupNotificationLiveData.postLiveDataValue(
        Pair(
            data.code == 200L && data.data != null && checkNotNull(data.data).n > 0L,
            close
        )
    )
}
