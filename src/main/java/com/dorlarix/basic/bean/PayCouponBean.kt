/*
 * Pairs an optional user coupon and its coupon item data with a selection flag, and turns the
 * coupon's discount into a fraction. Equality and hashing compare all three properties.
 */
package com.dorlarix.basic.bean

import com.dorlarix.im.PbPayment

class PayCouponBean constructor(var isChecked: Boolean = false,
                                var couponUser: PbPayment.CouponUserCoupon? = null,
                                var couponData: PbPayment.CouponItemInfo? = null) {

    // 折扣率，无券时按 100 计算
    val discountRate: Float
        get() {
            // Missing coupon data or detail falls back to 100, so a discount of 85 gives 0.85, and
            // no coupon gives a factor of 1.0.
            val time = couponData?.detail?.discount ?: 100
            return time / 100f
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayCouponBean) return false

        if (isChecked != other.isChecked) return false
        if (couponUser != other.couponUser) return false
        if (couponData != other.couponData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isChecked) 1 else 0
        result = 31 * result + (couponUser?.hashCode() ?: 0)
        result = 31 * result + (couponData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PayCouponBean(isChecked=$isChecked, couponUser=$couponUser, couponData=$couponData)"
    }

}
