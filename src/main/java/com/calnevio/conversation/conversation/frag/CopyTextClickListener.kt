/*
 * On click, copies the text currently selected through the fragment's selectable-text helper to
 * the clipboard, shows a confirmation toast and clears the selection. Clicks that come too soon
 * after the last accepted one are ignored.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

private class CopyTextClickListener(
    private val view: View,
    private val thresholdMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The debounce uses the stored view's timestamp, not v. For example, with threshold 500,
        // last accepted click at 1000 and now at 1400, the click is dropped. Checkable views
        // always pass.
        if (now - view.lastClickTime > thresholdMs || view is Checkable) {
            view.lastClickTime = now
            val charSequence = fragment.selectableTextHelper?.selectedText
            // With no helper or an empty selection, nothing is copied, toasted or dismissed.
            if (!charSequence.isNullOrEmpty()) {
                UiUtil.copyToClipboard(fragment.requireConversationActivity(), charSequence)
                fragment.showToast(R.string.ok_copy_it)
                fragment.dismissSelectableText()
            }
        }
    }
}
