/*
 * Sends a new member count to the member adapter and writes it into the right-side text of the
 * groupMembers row.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.conversation.R

/**  更新群成员数文案 */
internal fun updateMemberCountText(activity: ConversationGroupSettingActivity, memberCount: Int) {
    // The adapter and the label are updated together so both show the same count.
    ConversationGroupSettingActivity.getMemberAdapterOf(activity).setMemberCount(memberCount)
    val countText = activity.getString(R.string.see_group_all_mombers_def, memberCount)
    activity.findViewById<ItemViewSingle>(R.id.groupMembers).setRightContentText(countText)
}
