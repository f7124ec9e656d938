/*
 * Tags a Coupon with one of four exclusive states, and each subclass passes its coupon up to the
 * shared base property.
 */
package com.calnevio.base.utils

sealed class CouponStatus(val coupon: Coupon) {
    /**
     * Renamed on the JVM because the coupon property already generates a getCoupon getter there.
     */
    @JvmName("couponOf")
    fun getCoupon(): Coupon = coupon

    data class NotUsed(val cp: Coupon) : CouponStatus(cp)
    data class Used(val cp: Coupon) : CouponStatus(cp)
    data class Giving(val cp: Coupon) : CouponStatus(cp)
    data class Expired(val cp: Coupon) : CouponStatus(cp)
}
