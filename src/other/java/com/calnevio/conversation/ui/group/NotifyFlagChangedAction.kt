/*
 * A (Unit) -> Unit callback that broadcasts the group's conversation flag change with type 3 and
 * the checked state captured at construction.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster

class NotifyFlagChangedAction(
    private val activity: ConversationGroupSettingActivity,
    private val isChecked: Boolean
) :
    (Unit) -> Unit {

    override fun invoke(it: Unit) {
        ConversationSettingBroadcaster.notifyConversationFlagChanged(
            3, activity.groupId, isChecked
        )
    }

}
