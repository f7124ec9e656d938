/*
 * Carries out the confirmed use of a coupon through the fragment's view model. RelBan coupons go
 * to useRelBanCard and every other coupon goes to useCoupon with the gid.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.utils.Coupon
import com.calnevio.user.R

/**
 * 尝试使用
 */
internal class UsedCouponSureAction(
    private val usedCoupon: Coupon,
    private val gid: Long,
    private val fragment: CouponFragment
) : () -> Unit {

    override fun invoke() {
        if (usedCoupon is Coupon.RelBan) {
            // A RelBan needs a positive gid. Zero or a negative gid shows data_error and closes
            // the activity instead of calling the view model.
            if (gid <= 0) {
                fragment.showToast(R.string.data_error)
                fragment.activity?.finish()
                return
            }
            fragment.vm.useRelBanCard(gid, usedCoupon)
        } else {
            fragment.vm.useCoupon(usedCoupon, gid)
        }
    }
}
