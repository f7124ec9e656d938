/*
 * Click handler that opens group management for the activity's group after the repeat-click check.
 * It tells that screen whether GroupMemberType.isRoot holds for the user's own member type.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.utils.ArouterUtils

class SingleClickListener10(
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
            // 群管理
            ArouterUtils.openManagementGroup(activity.groupId,GroupMemberType.isRoot(activity.memberAdapter.getSelfMemberType()))
        }
    }

}
