/*
 * Handles a click on the record list's state view after the usual time-based tap guard. The shared
 * Constants.webOnline state decides the action, and RecordListWebOnlineAction sets that state.
 */
package com.calnevio.conversation.conversation.frag

import android.view.View
import android.widget.Checkable
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class RecordListStateClickListener(
    private val target: View,
    private val delayMs: Long,
    private val fragment: RecordListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - target.getLastClickTime() > delayMs || target is Checkable) {
            target.setLastClickTime(now)
            // When online, the web login screen opens with the current state, and
            // fragment.activity may still be null at this point. When offline, the state view is
            // only hidden.
            if (Constants.webOnline.isOnline) {
                ArouterUtils.openWebLoginDispose(Constants.webOnline, null, fragment.activity)
            } else {
                fragment.binding.stateView.visibility = View.GONE
            }
        }
    }
}
