/*
 * Debounced click listener that opens the group's chat-by-type screen with type 3, gated on the
 * stored last click time of the constructor's view.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick10(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        if (currentTime - lastClickTime > interval || view is Checkable) {
            // Stamping the time before navigating makes a second tap within interval ms do
            // nothing, unless the view is Checkable.
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUtils.openChatByType(activity.groupId, 3)
        }
    }
}
