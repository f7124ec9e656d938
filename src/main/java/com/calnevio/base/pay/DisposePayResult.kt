/*
 * Handles a purchase-update result, looking only at the first purchase. A purchased order is first
 * saved locally with state 1, then consumed with Google Play. On successful consumption the record
 * is updated to state 2 and the server submission is started. Every consume outcome is also passed
 * to runMain on the main thread. Pending purchases, other states and non-OK response codes go to
 * the listener instead.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.calnevio.base.R
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GooglePayTable
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.delay

// 处理支付结果
suspend fun GooglePayment.disposePayResult(result: BillingResult, purchases: MutableList<Purchase>?) {
    // A non-OK code, or a null or empty list, skips this branch and falls through to the generic
    // error report using the result's code and debug message.
    if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
        val purchase = purchases[0]
        val state = purchase.purchaseState
        if (state == Purchase.PurchaseState.PURCHASED) { // 支付成功的
            listenerOf()?.onRetry()
            CoroutineTaskHelper.instance.execute({
                // 先保存到数据库
                val table = GooglePayTable(
                    purchase.orderId,
                    purchase.products.first(),
                    purchase.purchaseToken,
                    1,
                    isForceRefresh(),
                    purchase.purchaseTime
                )
                LogUtil.logError("${logTagOf()} 支付结果：${purchase.originalJson}")
                // The row is written before consuming, with state 1, so the order stays recorded
                // even if consumption never completes.
                Dao.instance.getGooglePayDao()?.insertSuspend(table)
                // 开始提交到 google
                delay(20)
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The callback works on the same table instance that was inserted, so the update
                // rewrites that row.
                billingClientOf().consumeAsync(consumeParams) { result, s ->

                    LogUtil.logError("${logTagOf()} 消费结果 code:${result.responseCode} msg:${result.debugMessage}")
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        table.state = 2
                        Dao.instance.getGooglePayDao()?.update(table)
                        // 异步执行，不等待结果
                        CoroutineTaskHelper.instance.execute(startAutoService(table, purchase), startAutoServiceFailed())
                    } else {
                        // On consume failure the row stays at state 1, no server submission
                        // starts, and GooglePayment is re-enabled.
                        GooglePayment.setEnabled(true)
                    }
                    CoroutineTaskHelper.instance.runMainThread(runMain(result))
                }

            }, {
                // Reports the fixed code -99, with the purchase state formatted into the default
                // unknown-error text.
                listenerOf()?.onViewError(createViewErrorOf(-99, UiUtil.getFormattedString(R.string.unknow_error_def, purchase.purchaseState.toString())))
            })
        } else if (state == Purchase.PurchaseState.PENDING) { // 未完成的
            listenerOf()?.onPurchaseFinished()
        } else {
            listenerOf()?.onViewError(createViewErrorOf(purchase.purchaseState, UiUtil.getFormattedString(R.string.unknow_error_def, purchase.purchaseState.toString())))
        }
        // Returning here keeps the generic error report below from also firing for a handled
        // purchase.
        return
    }
    listenerOf()?.onViewError(createViewErrorOf(result.responseCode, result.debugMessage))

}
