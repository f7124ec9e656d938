/*
 * On click of the text view, calls the fragment's data-cleared handler, ignoring clicks within
 * thresholdMs of the last accepted one.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.ext.lastClickTime

private class ClearDataClickListener(
    private val view: AppCompatTextView,
    private val thresholdMs: Long,
    private val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > thresholdMs || view is Checkable) {
            // The timestamp is stored before the handler runs, so a repeat click within the
            // threshold is still dropped.
            view.lastClickTime = now
            fragment.onDataCleared()
        }
    }
}
