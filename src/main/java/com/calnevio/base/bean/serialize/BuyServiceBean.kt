/*
 * Describes one purchasable product whose local price comes from JSON "cost" in hundredths, plus
 * days, quantity and coupons. getFinalPrice totals the quantity with per-unit coupon discounts.
 * getShowPriceStr prefers the store's formatted price from productDetail and otherwise formats the
 * local price.
 */
package com.calnevio.base.bean.serialize

import com.android.billingclient.api.ProductDetails
import com.calnevio.base.utils.UiUtil
import com.google.gson.annotations.SerializedName
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.PayCouponBean
import com.dorlarix.basic.ext.isEmptyString

data class BuyServiceBean
(
    val pid: String,
    @SerializedName("cost") val price: Int,
    val days: Int,
    var isChecked: Boolean = false,
    var listCoupon: MutableList<PayCouponBean>? = ArrayList(),
    var count: Int = 1,
    var grade: Int = 0,
    var cid: String = "",
    var desc: String = ""
) {
    // Used only when it is a ProductDetails whose one-time offer has a formatted price.
    var productDetail: Any? = null

    // Clears coupons and sets quantity back to one.
    fun initData() {
        listCoupon = ArrayList()
        count = 1
    }

    //获取最终价格，按数量逐个计算，有优惠券的按折扣计算
    fun getFinalPrice(): Int {
        var price = 0
        // Coupons apply in order to the first units, and units beyond the list pay full price:
        // price 1000, count 3, one 80 coupon gives 800+1000+1000=2800.
        for (i in 0 until count) {
            if (i < (listCoupon?.size ?: 0)) {
                val coupon = listCoupon?.get(i)?.couponData?.detail
                if (coupon != null) {
                    // The discount is the percent paid, and toInt truncates the result.
                    price += (this.price * (coupon.discount / 100f)).toInt()
                    continue
                }
            }
            price += this.price
        }
        return price
    }


    /**
     * @param isPrice  是不是需要计算 优惠卷价格  已经多个商品处理
     *
     * 获取不到商品价格时使用本地价格
     */
    fun getShowPriceStr(isPrice: Boolean): String {
        var price = if (productDetail != null &&
            productDetail is ProductDetails &&
            (productDetail as ProductDetails).oneTimePurchaseOfferDetails != null
            && (productDetail as ProductDetails).oneTimePurchaseOfferDetails?.formattedPrice != null
        ) {
            val productDetails = productDetail as ProductDetails
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
        } else {
            ""
        }
        // This fallback divides by 100, so 2800 shows as 28.0. A store price ignores isPrice.
        if (price.isEmptyString()) price = UiUtil.getFormattedString(
            R.string.price_simple_def,
            UiUtil.roundTwoDecimals((if (isPrice) getFinalPrice() else this.price).toFloat().div(100)).toString()
        )
        return price
    }
}
