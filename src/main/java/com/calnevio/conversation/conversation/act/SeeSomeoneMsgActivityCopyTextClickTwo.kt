/*
 * Cancel button of the selection popup. After the per-view debounce, which Checkable views skip,
 * it hides, destroys and drops the activity's selection helper through clearTextHelper.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.lastClickTime

class SeeSomeoneMsgActivityCopyTextClickTwo(
    private val view: View,
    private val delay: Long,
    private val activity: SeeSomeoneMsgActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val checkDelay = current - view.lastClickTime > delay
        if (!(checkDelay || view is Checkable)) {
            return
        }
        view.lastClickTime = current
        // If the helper is already gone, this call does nothing.
        this.activity.clearTextHelper()
    }
}
