/*
 * Handles the outcome of the billing connection setup; the listener receives the raw result before
 * any check, and nextStep runs only on full success.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.calnevio.logger.LogUtil

/**
 * Billing 初始化完成后的处理（onBillingSetupFinished）。
 * 先回调初始化结果；成功时检查是否支持应用内消息，支持则执行下一步，
 * 不支持则以初始化结果的响应码和调试信息回调错误；失败时记录日志并回调错误。
 */
internal fun checkBillingSetupResult(
    payment: GooglePayment,
    result: BillingResult,
    nextStep: () -> Unit
) {
    listenerOf(payment)?.onBillingResult(result)

    val responseCode = result.responseCode
    when (responseCode) {
        BillingClient.BillingResponseCode.OK -> {
            val applicationState =
                billingClientOf(payment).isFeatureSupported(BillingClient.FeatureType.IN_APP_MESSAGING)
            // Zero is the library's OK code, so unsupported in-app messaging blocks nextStep.
            if (applicationState.responseCode == 0) {
                nextStep()
            } else {
                listenerOf(payment)?.onViewError(
                    createViewErrorOf(payment, responseCode, result.debugMessage)
                )
            }
        }
        else -> {
            // Code and message are joined, e.g. code 3 with message "x" gives "3:x", and this text
            // is both logged and sent to the listener.
            val billingResponseCode =
                responseCode.toString() + ":" + result.debugMessage
            LogUtil.instance.logError(logTagOf(payment) + " " + billingResponseCode)
            listenerOf(payment)?.onViewError(
                createViewErrorOf(payment, responseCode, billingResponseCode)
            )
        }
    }
}
