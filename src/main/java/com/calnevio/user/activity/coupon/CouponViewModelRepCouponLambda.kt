/*
 * Singleton function object that builds a new CouponRepository on every invocation.
 */
package com.calnevio.user.activity.coupon

import kotlin.jvm.functions.Function0

internal object CouponViewModelRepCouponLambda : Function0<CouponRepository> {
    override fun invoke(): CouponRepository {
        return CouponRepository()
    }
}
