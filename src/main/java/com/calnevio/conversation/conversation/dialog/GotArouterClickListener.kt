/*
 * Handles a click in the received state: after a debounce check on the target view's stored click
 * time, it closes the coupon share dialog and then routes to the coupon page.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 已领取状态：关闭弹窗并跳转
class GotArouterClickListener(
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
                // Runs only after dismiss, and always passes the fixed argument 1 to the coupon
                // page route.
                ArouterUtils.toCouponPage(1)
            }
        }
    }
}
