/*
 * Opens the message group screen on click, with a time-based guard against repeated taps. The
 * click goes through only when more than delayMs has passed since the view's recorded last click,
 * or when the view is Checkable. A passing click records the new time and routes to
 * "/conversation/MessageGroupActivity".
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class RecordListMessageGroupClickListener(
    private val target: View,
    private val delayMs: Long,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // With delayMs 500, a click at 1400 after one at 1000 gives 400, which is not above 500,
        // so it is ignored.
        if (now - target.getLastClickTime() > delayMs || target is Checkable) {
            target.setLastClickTime(now)
            ARouter.getInstance()
                .build("/conversation/MessageGroupActivity")
                .navigation()
        }
    }
}
