/*
 * Creates an empty LiveData holding a String paired with a Long on every invocation.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData

private object VipExchangeTimeInitializer : () -> MutableLiveData<Pair<String, Long>> {
        override fun invoke(): MutableLiveData<Pair<String, Long>> {
            return MutableLiveData()
        }
    }
