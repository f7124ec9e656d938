/*
 * Posts a DEL_MEMBER SecretChange for the given secret on the bus under secret_notity_all, so any
 * subscriber can react to the removal.
 */
package com.calnevio.user.vm

import com.calnevio.user.adapter.SecretChange
import com.calnevio.user.adapter.SecretChangeType
import com.dorlarix.basic.proxy.BusProxy

/*
    外界调用绝密暗号改变
 */
fun chatSecretDelNotify(psd: String) {
    BusProxy.post(
        "secret_notity_all", SecretChange(
            psd,
            "", SecretChangeType.DEL_MEMBER.ordinal, 0
        )
    )
}
