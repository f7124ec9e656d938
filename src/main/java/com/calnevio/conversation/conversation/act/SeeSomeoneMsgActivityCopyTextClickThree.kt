/*
 * Select-all button of the selection popup. After the same per-view debounce, which Checkable
 * views skip, it asks the activity's current helper to select all text.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.lastClickTime

class SeeSomeoneMsgActivityCopyTextClickThree(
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
        // If the helper is already cleared, this does nothing.
        activity.textHelper?.selectAll()
    }
}
