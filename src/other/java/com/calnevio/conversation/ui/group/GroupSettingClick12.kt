/*
 * Debounced click listener that passes the action built by circleSettingAction for this activity
 * to the view model's launchOnIoTryCatchPrintTrack.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.components.ItemViewSimple

class GroupSettingClick12(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Checkable views skip the time gate.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSimple)
            activity.viewModel.launchOnIoTryCatchPrintTrack(circleSettingAction(activity))
        }
    }
}
