/*
 * Closes the coupon share dialog in the expired state once a click clears the debounce interval
 * stored on the target view.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 已过期状态：点击后关闭弹窗
class IsExpiredDismissClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()
        if (currentMillis - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentMillis)
            (targetView as TextView).let {
                dialog.dismiss()
            }
        }
    }
}
