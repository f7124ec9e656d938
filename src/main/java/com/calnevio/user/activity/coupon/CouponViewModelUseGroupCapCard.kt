/*
 * Suspending CouponViewModel extension that runs a group call, then a coupon-use request, and
 * reports success through ldNormalCarUse.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.Coupon

internal suspend fun CouponViewModel.useGroupCapCard(gid: Long, coupon: Coupon) {
    // Completes before the coupon request starts; its result is not read.
    GroupRepository().small2Big(gid)
    val result = this.repCoupon.usedNormalMore(coupon.userCoupon.id, gid)
    if(this.disposeSimpleResult(result)){
        this.ldNormalCarUse.postValue(coupon)
    }
}
