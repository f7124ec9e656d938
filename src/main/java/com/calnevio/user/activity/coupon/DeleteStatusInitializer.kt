/*
 * Creates a new empty LiveData holding an Int paired with a Boolean on every invocation.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object DeleteStatusInitializer : () -> MutableLiveData<Pair<Int, Boolean>> {
    override fun invoke(): MutableLiveData<Pair<Int, Boolean>> {
        return MutableLiveData()
    }
}
