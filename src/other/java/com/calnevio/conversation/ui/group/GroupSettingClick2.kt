/*
 * Debounced click listener on a text view that shows the exit-group dialog, passing the adapter
 * item count and the action built by exitGroupAction.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class GroupSettingClick2(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // A tap within interval ms of the last stored one is ignored unless the view is Checkable.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as AppCompatTextView)
            activity.showExitGroupDialog(activity.adapterItemCountOf, exitGroupAction(activity))
        }
    }
}
