/*
 * Extension that posts a ViewError with code -10000 and the throwable's message to
 * PrettyNumVM.errorLiveData.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.bean.ViewError

fun PrettyNumVM.postInviteQueryError(e: Throwable) {
    errorLiveData.postValue(ViewError(-10000, e.message))
}
