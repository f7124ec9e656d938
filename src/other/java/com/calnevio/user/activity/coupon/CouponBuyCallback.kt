/*
 * Refreshes the fragment's view model after a successful purchase. A false result leaves the
 * screen unchanged.
 */
package com.calnevio.user.activity.coupon

internal class CouponBuyCallback(val fragment: CouponFragment) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            fragment.vm.refresh()
        }
    }
}
