/*
 * Builds a new CouponRepository every time it is invoked as a function.
 */
package com.calnevio.user.activity.coupon

private object RepInitializer : () -> CouponRepository {
    override fun invoke(): CouponRepository {
        return CouponRepository()
    }
}
