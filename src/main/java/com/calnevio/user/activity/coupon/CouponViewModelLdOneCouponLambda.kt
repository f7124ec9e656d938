/*
 * Stateless singleton function object; every invocation builds a new, value-less MutableLiveData
 * holding CouponUserCoupon.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbPayment.CouponUserCoupon
import kotlin.jvm.functions.Function0

internal object CouponViewModelLdOneCouponLambda : Function0<MutableLiveData<CouponUserCoupon>> {
    override fun invoke(): MutableLiveData<CouponUserCoupon> {
        return MutableLiveData()
    }
}
