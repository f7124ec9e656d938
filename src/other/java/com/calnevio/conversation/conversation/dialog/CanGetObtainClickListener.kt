/*
 * Handles a click in the claimable state: after the debounce check, it claims the coupon when the
 * dialog's qid is valid, otherwise it calls the dialog's unavailable handler.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 可领取状态：条件满足时领取优惠券，否则交由弹窗处理
class CanGetObtainClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()
        if (currentMillis - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentMillis)
            (targetView as TextView).let {
                // The click time is saved before this check, so an invalid qid still starts a new
                // debounce window.
                if (dialog.qid.isValid()) {
                    dialog.obtainCoupon()
                } else {
                    // Receives null as its only argument whenever qid is not valid.
                    dialog.onObtainUnavailable(null)
                }
            }
        }
    }
}
