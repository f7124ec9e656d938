/*
 * Pairs a checkable coupon with its payment coupon data.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbPayment

data class PayCouponBean(
        var isChecked : Boolean = false,
        var couponUser :PbPayment.CouponUserCoupon? = null,
        var couponData : PbPayment.CouponItemInfo? = null,

) {
    /**
     * Missing data gives 1.0, and a discount of 85 gives 0.85.
     */
    fun getCouponPercent() = (couponData?.detail?.discount?:100)/100F
}
