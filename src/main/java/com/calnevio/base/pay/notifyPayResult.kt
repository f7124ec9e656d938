/*
 * Forwards a purchase outcome as a flag, true only for code 0, plus an error built from the same
 * result.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.BillingResult

/*
 * 回调 GooglePayListener.onPayError：第一个参数为响应码是否为 0，错误由 createViewErrorOf 构造
 */
internal fun notifyPayResult(payment: GooglePayment, billingResult: BillingResult) {
    listenerOf(payment)?.onPayError(
        billingResult.responseCode == 0,
        createViewErrorOf(payment, billingResult.responseCode, billingResult.debugMessage)
    )
}
