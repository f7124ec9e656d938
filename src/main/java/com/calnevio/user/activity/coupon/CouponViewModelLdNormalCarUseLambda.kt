/*
 * Stateless singleton function object; each invocation returns a new MutableLiveData of Coupon
 * with no value set.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.utils.Coupon
import kotlin.jvm.functions.Function0

internal object CouponViewModelLdNormalCarUseLambda : Function0<MutableLiveData<Coupon>> {
    override fun invoke(): MutableLiveData<Coupon> {
        return MutableLiveData()
    }
}
