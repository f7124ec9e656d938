/*
 * Logs a billing disconnection under the payment's tag and passes the event on to the listener.
 */
package com.calnevio.base.pay

import com.calnevio.logger.LogUtil

/*
 * Billing 服务断开连接时：记录日志并通知 GooglePayListener.onBillingServiceDisconnected
 */
internal fun reportBillingDisconnect(payment: GooglePayment) {
    LogUtil.instance.logError(logTagOf(payment) + " billing 断开连接")
    listenerOf(payment)?.onBillingServiceDisconnected()
}
