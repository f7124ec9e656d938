/*
 * Supplies a fresh Boolean LiveData with no value each time it is invoked.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object ClearStatusInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
