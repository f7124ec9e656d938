/*
 * Click handler that opens the confirmation dialog for deleting group chat history. It hands that
 * dialog a ClearGroupHistoryAction bound to the activity, after dropping repeat clicks.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime

class SingleClickListener4(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            // 删除聊天记录，需要二次确认对话框
            activity.showDelGroupChatHistoryDialog(ClearGroupHistoryAction(activity))
        }
    }

}
