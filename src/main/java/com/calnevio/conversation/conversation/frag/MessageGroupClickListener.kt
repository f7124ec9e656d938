/*
 * Throttles clicks using target's lastClickTime, then navigates to the MessageGroupActivity route
 * with ARouter.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.ext.lastClickTime

class MessageGroupClickListener(
    private val target: View,
    private val delay: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore repeated clicks within the delay; checkable views always pass
        val currentTimeMillis = System.currentTimeMillis()
        // With delay 500 and a last accepted click at 1000, a click at 1400 (gap 400) is dropped,
        // because the gap must strictly exceed delay.
        if (currentTimeMillis - target.lastClickTime > delay || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            ARouter.getInstance().build("/conversation/MessageGroupActivity").navigation()
        }
    }
}
