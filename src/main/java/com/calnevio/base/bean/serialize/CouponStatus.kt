package com.calnevio.base.bean.serialize

/**
 * Every state wraps a coupon, which is readable through coupon whatever the state.
 */
sealed class CouponStatus(val coupon: Coupon) {
    data class NotUsed(val cp: Coupon) : CouponStatus(cp)
    data class Used(val cp: Coupon) : CouponStatus(cp)
    data class Giving(val cp: Coupon) : CouponStatus(cp)
    data class Expired(val cp: Coupon) : CouponStatus(cp)
}
