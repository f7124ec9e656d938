package com.calnevio.base.bean

import com.android.billingclient.api.ProductDetails
import com.calnevio.utils.expand.tryCatch

data class GoogleBalanceRechargeBean(
    val product: ProductDetails
) {
    /**
     * Reads the last underscore-separated part, e.g. "1_balance_bc100" gives 100; any other shape
     * or a non-number gives 0.
     */
    fun getProductBalance(productId:String = product.productId):Int{
        return productId.split("_").lastOrNull()?.let {
            if (it.startsWith("bc")){
                tryCatch({
                    it.replace("bc", "").toInt()
                }) { 0 } ?: 0
            }else 0
        } ?: 0
    }
}
