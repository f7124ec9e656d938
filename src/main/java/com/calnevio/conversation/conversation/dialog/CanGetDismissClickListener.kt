/*
 * Closes the coupon share dialog on a click, but drops clicks that come too soon after the last
 * accepted one, using a click time stored on the target view.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 可领取状态：点击后关闭弹窗
class CanGetDismissClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()
        // Checkable views skip the interval check, so every click on them passes.
        if (currentMillis - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setLastClickTime(currentMillis)
            (targetView as TextView).let {
                dialog.dismiss()
            }
        }
    }
}
