/*
 * Reports any thrown error to the listener as an UNKOWN failure, unless the activity is already
 * finishing or destroyed.
 */
package com.calnevio.base.pay

import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.pay.PayError

fun PaymentAli.payByAliError(e: Throwable) {
    if (activity?.isFinishing == true) return
    if (activity?.isDestroyed == true) return
    loadingDialog?.dismiss()
    listener?.payFailed(ViewError(98, PayError.UNKOWN.exception))
}
