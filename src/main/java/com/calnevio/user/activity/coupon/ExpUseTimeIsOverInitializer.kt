/*
 * Creates an empty LiveData for a Boolean and two Int values each time it is called.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object ExpUseTimeIsOverInitializer : () -> MutableLiveData<Triple<Boolean, Int, Int>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, Int, Int>> {
        return MutableLiveData()
    }
}
