/*
 * Callbacks from a Google Play Billing purchase flow to its screen, covering start, cancel,
 * errors, loaded products and the server's verification of a purchase. Members with empty bodies
 * are optional to override.
 */
package com.calnevio.base.ifeatures

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbPay

interface GooglePayListener {

    fun onPayStart()

    fun onPayCancelled() {}

    fun onPayError(canRetry: Boolean, error: ViewError)

    fun onQueryCompleted()

    fun onPurchaseFinished()

    fun onRetry()

    /**
     * purchase is typed Any?, so a receiver has to check its type before using it.
     */
    fun onProductsLoaded(products: List<ProductDetails>, purchase: Any?)

    fun onPurchaseVerified(response: PbPay.GooglePayQueryResponse, purchase: Purchase)

    fun onViewError(error: ViewError)

    fun onLoadingChanged(loading: Boolean) {}

    fun onBillingResult(result: BillingResult) {}

    fun onBillingServiceDisconnected() {}
}
