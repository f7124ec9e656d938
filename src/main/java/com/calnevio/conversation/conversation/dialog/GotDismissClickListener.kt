/*
 * Closes the coupon share dialog in the received state once a click passes the debounce check.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 已领取状态：点击后关闭弹窗
class GotDismissClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()
        // The gap must be strictly greater: with an interval of 500 and a last click at 1000, a
        // click at 1500 is ignored and one at 1501 passes.
        if (currentMillis - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentMillis)
            (targetView as TextView).let {
                dialog.dismiss()
            }
        }
    }
}
