/*
 * Returns a new LiveData of Boolean and String pairs, holding no value until one is set.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object ExposureUsedStatusInitializer: () -> MutableLiveData<Pair<Boolean, String>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, String>> {
        return MutableLiveData()
    }
}
