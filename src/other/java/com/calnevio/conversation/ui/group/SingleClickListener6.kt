/*
 * Click handler that opens the send editor for the top notice, after dropping repeat clicks.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.bean.serialize.BigEditData
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils

class SingleClickListener6(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Dropped unless more than intervalMillis passed since the last accepted click; Checkable
        // views always pass.
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            // 置顶公告
            activity.run {
                // All fields are read from the activity at click time: topContent, groupId, topUid
                // and stickyId, with 5 as the first argument.
                val editEnter = BigEditData(5, activity.topContent, activity.groupId, activity.topUid, activity.stickyId)
                ArouterUtils.openEditSend(
                    activity,
                    editEnter
                )
            }
        }
    }

}
