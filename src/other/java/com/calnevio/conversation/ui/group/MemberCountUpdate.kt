/*
 * Pushes a group member count into the settings screen's member count view.
 */
package com.calnevio.conversation.ui.group

fun ConversationGroupSettingActivity.updateMemberCount(memberCount: Int) {
    binding.memberCountView.setMemberCount(memberCount)
}
