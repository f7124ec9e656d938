/*
 * On click, clears the fragment's text selection. Clicks within thresholdMs of the last accepted
 * click on the stored view are dropped.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime

private class DismissSelectionClickListener(
    private val view: View,
    private val thresholdMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable views skip the time check. Other views need more than thresholdMs since the
        // last accepted click.
        if (now - view.lastClickTime > thresholdMs || view is Checkable) {
            view.lastClickTime = now
            fragment.dismissSelectableText()
        }
    }
}
