/*
 * Closes the coupon share dialog on a debounced click; it does no TextView cast, so any view type
 * can be the target.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 点击后关闭弹窗
class InitViewDismissClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentMillis = System.currentTimeMillis()
        if (currentMillis - targetView.getLastClickTime() > intervalMillis || targetView is Checkable) {
            // The time is saved before dismissing, so the next click is measured from this one.
            targetView.setLastClickTime(currentMillis)
            dialog.dismiss()
        }
    }
}
