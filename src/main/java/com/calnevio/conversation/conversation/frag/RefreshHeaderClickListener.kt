/*
 * On click of the text view, refreshes the fragment header, ignoring clicks that arrive within
 * thresholdMs of the last accepted one.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.ext.lastClickTime

private class RefreshHeaderClickListener(
    private val view: AppCompatTextView,
    private val thresholdMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // For example, with threshold 800 and the last accepted click at 2000, a click at 2500 is
        // dropped. A click at 2900 runs and becomes the new last time.
        if (now - view.lastClickTime > thresholdMs || view is Checkable) {
            view.lastClickTime = now
            fragment.refreshHeader()
        }
    }
}
