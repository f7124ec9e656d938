/*
 * Returns a new String LiveData with no value whenever this function object is called.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object DiscountCodeInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
