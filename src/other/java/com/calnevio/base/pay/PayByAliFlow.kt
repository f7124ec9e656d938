/*
 * Runs one Alipay payment from the SDK call through an optional server check. It calls payV2,
 * releases all state if the activity is gone, and lets aliPaySdkResult decide whether to query. If
 * so, it shows the dialog, waits, queries PayRepository and passes the response to
 * payByAliQueryResult on the main thread.
 */
package com.calnevio.base.pay

import com.alipay.sdk.app.PayTask
import com.calnevio.base.repository.PayRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.pay.PayResult
import kotlinx.coroutines.delay

suspend fun PaymentAli.payByAliFlow(
    payInfo: String,
    isNeedQueryResult: Boolean,
    orderId: String
) {
    loadingDialog?.dismiss()
    // payV2 blocks until the Alipay screen returns its result map.
    val result = PayTask(activity)
        .payV2(payInfo, true)
        .let { PayResult(it) }
    val _activity = activity ?: return release(activity)
    if (_activity.isFinishing || _activity.isDestroyed) return release(activity!!)
    // A false result means the listener was already told, or no query is wanted.
    if (!aliPaySdkResult(result, isNeedQueryResult))
        return CoroutineTaskHelper.instance.switchMain { dismissPayDialog() }
    // Show the loading dialog while the server-side payment status is queried
    CoroutineTaskHelper.instance.switchMain { showPayDialog() }
    delay(2000L)//延迟2秒
    val queryResult = PayRepository().queryAliPayResult(orderId, result.result)
    CoroutineTaskHelper.instance.runMainThread {
        payByAliQueryResult(queryResult)
    }
}
