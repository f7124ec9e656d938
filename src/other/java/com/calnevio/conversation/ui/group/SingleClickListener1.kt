/*
 * Click handler for the group members row that drops repeat clicks on clickedView and then either
 * retries the member query or opens the member list. The decision rests on the row's right-hand
 * text: the failure string means the last load failed.
 */
package com.calnevio.conversation.ui.group

import android.view.View
import android.widget.Checkable
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.base.work.view.GroupInfoView
import com.calnevio.conversation.R

class SingleClickListener1(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: ConversationGroupSettingActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Passes only if more than intervalMillis passed since the last accepted click: with 500
        // ms, a last click at 1000 and now 1400, 400 is not above 500, so the click is dropped.
        // Checkable views always pass. The time is read from clickedView, not from the view
        // argument.
        if (currentTime - clickedView.lastClickTime > intervalMillis || clickedView is Checkable) {
            // Only accepted clicks update the timestamp, so dropped clicks do not extend the
            // window.
            clickedView.lastClickTime = currentTime
            // 群成员
            activity.run {
                val groupId = this.groupId

                val groupMemberNumber = findViewById<ItemViewSingle>(R.id.groupMembers)
                    .getRightText()
                // Equal to the failure text: re-query members on the bus with the user's own
                // member type instead of navigating.
                if (groupMemberNumber == (getString(R.string.obtain_group_member_fail_please_retry))) {
                    viewModel.queryGroupPartMemberOnBus(this.groupId, memberAdapter.getSelfMemberType())

                } else {
                    ArouterUtils.openGroupMembers(
                        groupId,
                        memberAdapter.getSelfMemberType(),
                        findViewById<GroupInfoView>(R.id.infoView)?.gpDb?.isGroupMemberHelp ?: false,
                    )
                }
            }
        }
    }

}
