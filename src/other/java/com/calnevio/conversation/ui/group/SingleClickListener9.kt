/*
 * Click handler that opens the chat background screen for the activity's group with type 3, after
 * dropping repeat clicks.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils

class SingleClickListener9(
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
            // 聊天背景
            ArouterUtils.openChatBackground(activity.groupId, 3)
        }
    }

}
