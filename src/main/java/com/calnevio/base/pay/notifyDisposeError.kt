/*
 * Reports an order-processing exception as a view error; a null message yields the text "null".
 */
package com.calnevio.base.pay

/*
 * 订单处理出错时回调 GooglePayListener.onViewError，错误码为 -10000
 */
internal fun notifyDisposeError(payment: GooglePayment, e: Throwable) {
    listenerOf(payment)?.onViewError(createViewErrorOf(payment, -10000, "" + e.message))
}
