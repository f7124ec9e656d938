/*
 * Shows the shared loading dialog; a null dialog makes this a no-op.
 */
package com.calnevio.base.pay

fun PaymentAli.showPayDialog() {
    loadingDialog?.show()
}
