/*
 * Click listener that throttles taps on a view and then asks the dialog to obtain a coupon,
 * through the signing path when the dialog's qid requires it.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime

class CanGetActionClickListener(private val target: View, private val interval: Long, private val dialog: CouponShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val curClickTime = System.currentTimeMillis()
        val lastClickTime = target.lastClickTime
        // Checkable views skip the throttle; other taps within interval ms of the last accepted
        // one are dropped, e.g. interval 500 ignores a tap 300 ms later.
        if (curClickTime - lastClickTime > interval || target is Checkable) {
            // Only accepted taps move the timestamp, so dropped taps do not extend the window.
            target.lastClickTime = curClickTime
            if (dialog.qid.needSign()) {
                dialog.triggerSignObtainCoupon()
            } else {
                dialog.triggerObtainCoupon(null)
            }
        }
    }
}
