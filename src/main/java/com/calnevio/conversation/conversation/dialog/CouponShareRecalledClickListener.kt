/*
 * Dismisses the coupon share dialog on click, dropping clicks that come within delayMillis of the
 * last click recorded on the target view.
 */
package com.calnevio.conversation.conversation.dialog

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class CouponShareRecalledClickListener(private val targetView: View, private val delayMillis: Long, private val dialog: CouponShareDialog)
    : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Ignore repeated clicks within delayMillis, except on checkable views
        if (currentTimeMillis - targetView.getLastClickTime() > delayMillis
            || targetView is Checkable
        ) {
            // Storing the time here means a second click 300 ms later, with delayMillis 500, fails
            // the check and is ignored.
            targetView.setLastClickTime(currentTimeMillis)
            targetView as TextView
            dialog.dismiss()
        }
    }
}
