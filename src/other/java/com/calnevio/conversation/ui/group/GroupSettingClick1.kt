/*
 * Debounced click listener that opens the record search screen for the group, passing a checksum
 * built from 3 and the group id.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.utils.ArouterUser
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.view.components.ItemViewSingle

class GroupSettingClick1(
    private val view: View,
    private val interval: Long,
    private val activity: ConversationGroupSettingActivity
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = view.getLastClickTime()
        // Fires only if more than interval ms have passed since the view's stored last click, or
        // always for Checkable views; with interval 500, clicks at 1000 and 1300 keep only the
        // first.
        if (currentTime - lastClickTime > interval || view is Checkable) {
            view.setLastClickTime(currentTime)
            (view as ItemViewSingle)
            ArouterUser.jumpRecordSearch(
                Qid.calcChecksum(3, activity.groupId)
            )
        }
    }
}
