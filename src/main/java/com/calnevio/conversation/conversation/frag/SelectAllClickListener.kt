/*
 * On click, selects all text through the fragment's selectable-text helper, debounced by the
 * view's last accepted click time.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime

private class SelectAllClickListener(
    private val view: View,
    private val thresholdMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > thresholdMs || view is Checkable) {
            view.lastClickTime = now
            // Does nothing when the fragment has no helper.
            fragment.selectableTextHelper?.selectAll()
        }
    }
}
