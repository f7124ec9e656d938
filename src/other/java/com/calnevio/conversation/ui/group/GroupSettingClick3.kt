/*
 * Debounced click listener on a text view that shows the dialog for deleting the group's chat
 * history, with delChatHistoryAction as its action.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class GroupSettingClick3(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > interval || view is Checkable) {
            // Recording the time first means a repeat tap inside interval ms does nothing.
            view.setLastClickTime(currentTime)
            (view as AppCompatTextView)
            activity.showDelGroupChatHistoryDialog(delChatHistoryAction(activity))
        }
    }
}
