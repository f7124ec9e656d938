package com.calnevio.user.vm

import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper

fun savePrettyExpireTime(prettyExpireTime: Long) {
    // Ignores times earlier than the stored prettyExpireTime; equal or later values are saved.
    if (prettyExpireTime < SpUserHelper.prettyExpireTime) {
        return
    }
    SpUserHelper.prettyExpireTime = prettyExpireTime
    // Sticky, so subscribers that register after this still receive the refresh.
    BusProxy.post("me_refresh_pretty", isSticky = true)
}
