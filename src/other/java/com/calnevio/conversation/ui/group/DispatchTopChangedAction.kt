/*
 * Callback taking Unit that broadcasts a top-changed event for the activity's group. It passes
 * type 3, the group id and the isChecked value fixed at construction, and ignores its argument.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster

class DispatchTopChangedAction(
    private val activity: ConversationGroupSettingActivity,
    private val isChecked: Boolean,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        ConversationSettingBroadcaster.dispatchTopChanged(3, activity.groupId, isChecked)
    }

}
