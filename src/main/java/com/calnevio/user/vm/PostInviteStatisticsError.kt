/*
 * Posts a failure to errorLiveData as a ViewError with code -10000 and the throwable's message,
 * which may be null.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.ViewError

internal fun PrettyNumVM.postInviteStatisticsError(e: Throwable) {
    errorLiveData.postValue(ViewError(-10000, e.message))
}
