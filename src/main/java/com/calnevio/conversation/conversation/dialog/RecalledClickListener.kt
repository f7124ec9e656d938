/*
 * Click listener that dismisses the coupon share dialog, throttled by a timestamp stored on the
 * view.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime

class RecalledClickListener(
    private val view: View,
    private val clickInterval: Long,
    private val dialog: CouponShareDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The click is accepted when more than clickInterval ms have passed since the stored time,
        // and always for Checkable views.
        if (currentTimeMillis - this.view.getLastClickTime() > clickInterval || this.view is Checkable) {
            this.view.setLastClickTime(currentTimeMillis)
            (this.view as TextView).let {
                dialog.dismiss()
            }
        }
    }
}
