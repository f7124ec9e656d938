/*
 * Copy button of the text-selection popup. It ignores clicks within delay ms of the last one on
 * the same view, unless the view is Checkable. Otherwise it copies the selected text, shows a
 * toast and tears down the activity's selection helper.
 */
package com.calnevio.conversation.conversation.act

import android.view.View
import android.widget.Checkable
import com.calnevio.conversation.R
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.UiUtil

class SeeSomeoneMsgActivityCopyTextClickOne(
    private val view: View,
    private val delay: Long,
    private val activity: SeeSomeoneMsgActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // Example: with delay 800 and the last click at 1000, a click at 1700 is dropped and one
        // at 1900 runs.
        val checkDelay = current - view.lastClickTime > delay
        if (!(checkDelay || view is Checkable)) {
            return
        }
        view.lastClickTime = current
        val char: CharSequence? = activity.textHelper?.selectedText
        // With no selection nothing is copied, and the helper stays open.
        if (!char.isNullOrEmpty()) {
            UiUtil.instance.copyToClipboard(activity, char)
            this.activity.showToast(R.string.ok_copy_it)
            this.activity.clearTextHelper()
        }
    }
}
