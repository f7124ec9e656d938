/*
 * Saves a paid expiry time to user preferences and posts a sticky "me_refresh_pretty" event. Both
 * are skipped when the time is earlier than prettyExpireTime2.
 */
package com.calnevio.user.vm

import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.SpUserHelper

internal class PrettyNumVMPaySuccessSaveAction(private val prettyExpireTime: Long) {

    suspend operator fun invoke() {
        if (prettyExpireTime < SpUserHelper.instance.prettyExpireTime2) return
        SpUserHelper.instance.prettyExpireTime = prettyExpireTime
        BusProxy.instance.post("me_refresh_pretty", isSticky = true)
    }
}
