/*
 * Reports a failed server order query to the listener, pairing the server's response code with a
 * fixed localized message rather than the server's own error text.
 */
package com.calnevio.base.pay

import com.calnevio.base.R
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbPay

/*
 * 向服务端查询订单失败：以响应码和提示文案回调 GooglePayListener.onViewError
 */
internal fun notifyQueryFailed(
    payment: GooglePayment,
    response: ApiResponse<PbPay.GooglePayQueryResponse>
) {
    listenerOf(payment)?.onViewError(
        createViewErrorOf(
            payment, response.code,
            UiUtil.instance.getString(R.string.pay_order_query_fail_wait_repeat)
        )
    )
}
