/*
 * Moves the order-processing error callback onto the main thread via the coroutine helper.
 */
package com.calnevio.base.pay

import com.calnevio.utils.coroutine.CoroutineTaskHelper

/*
 * 订单处理出错时切到主线程回调错误
 */
internal fun reportDisposeError(payment: GooglePayment, e: Throwable) {
    CoroutineTaskHelper.instance.runMainThread {
        notifyDisposeError(payment, e)
    }
}
