/*
 * Forwards a cancellation to the listener, skipped when none is registered.
 */
package com.calnevio.base.pay

/*
 * 服务端返回状态 412 时，通知 GooglePayListener.onPayCancelled
 */
internal fun notifyPayCancelled(payment: GooglePayment) {
    listenerOf(payment)?.onPayCancelled()
}
