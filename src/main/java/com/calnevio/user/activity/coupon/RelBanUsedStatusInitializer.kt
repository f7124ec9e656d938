/*
 * Creates an empty LiveData for Coupon values each time this function object is invoked.
 */
package com.calnevio.user.activity.coupon

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.Coupon

private object RelBanUsedStatusInitializer : () -> MutableLiveData<Coupon> {
    override fun invoke(): MutableLiveData<Coupon> {
        return MutableLiveData()
    }
}
