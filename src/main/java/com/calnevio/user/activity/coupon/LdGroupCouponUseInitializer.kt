/*
 * Creates a new LiveData of any type, with no value until one is set.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object LdGroupCouponUseInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
