/*
 * Forwards a product query result to the listener after logging the code, the message and the list
 * size. A non-OK code becomes a view error, while an OK code passes the list and the caller's
 * customData through unchanged.
 */
package com.calnevio.base.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.calnevio.logger.LogUtil

// 获取商品
suspend fun GooglePayment.reportProductsResult(result: BillingResult, list: MutableList<ProductDetails>, customData: Any?) {
    val code = result.responseCode
    LogUtil.logError("${logTagOf()} code=$code msg=${result.debugMessage} size=${list.size}")
    if (code != BillingClient.BillingResponseCode.OK) {
        LogUtil.logError("${logTagOf()} $code${result.debugMessage}")
        listenerOf()?.onViewError(createViewErrorOf(code, result.debugMessage))
    } else {
        listenerOf()?.onProductsLoaded(list, customData)
    }
}
