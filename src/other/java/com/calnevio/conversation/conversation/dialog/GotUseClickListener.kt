/*
 * Handles a click in the received state: after the debounce check it closes the coupon share
 * dialog and then asks it to use the coupon by its detail name.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

// 已领取状态：关闭弹窗并按优惠券名称使用
class GotUseClickListener(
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
                // useCoupon runs after dismiss, on the same dialog object.
                dialog.useCoupon(dialog.coupon.detail.name)
            }
        }
    }
}
