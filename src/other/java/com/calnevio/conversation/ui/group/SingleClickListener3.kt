/*
 * Click handler that opens the exit-group confirmation dialog with the user's own member type. It
 * hands the dialog an ExitGroupAction, which takes the clearHistory choice.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime

class SingleClickListener3(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            clickedView.lastClickTime = currentTime
            // 退出群聊，需要二次确认对话框
            activity.showExitGroupDialog(activity.memberAdapter.getSelfMemberType(), ExitGroupAction(activity))
        }
    }

}
