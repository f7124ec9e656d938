/*
 * Debounced click listener that opens the chat background screen for the group with type 3.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick8(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // With interval 1000, taps at t and t+800 open one screen; a third tap at t+1900 opens
        // another, since the gap from t is more than 1000.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUtils.openChatBackground(activity.groupId, 3)
        }
    }
}
