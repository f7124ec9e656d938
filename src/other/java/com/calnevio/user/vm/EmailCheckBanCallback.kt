/*
 * Builds a callback that posts the disable end time and reason to accountBanData.
 */
package com.calnevio.user.vm

import kotlin.Pair

internal fun RegisterLoginVM.emailCheckBanCallback(): (Long, String) -> Unit {
    return { disableEndTime, reason ->
        accountBanData.postValue(Pair(disableEndTime, reason))
    }
}
