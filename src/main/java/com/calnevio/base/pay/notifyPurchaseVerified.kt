/*
 * Hands a verified purchase and the server's response body to the listener; a response with a null
 * body produces no callback at all.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.Purchase
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbPay

/*
 * 服务端验证通过后：响应体不为空时回调 GooglePayListener.onPurchaseVerified
 */
internal fun notifyPurchaseVerified(
    response: ApiResponse<PbPay.GooglePayQueryResponse>,
    payment: GooglePayment,
    purchase: Purchase
) {
    val body = response.body
    if (body != null) {
        listenerOf(payment)?.onPurchaseVerified(body, purchase)
    }
}
