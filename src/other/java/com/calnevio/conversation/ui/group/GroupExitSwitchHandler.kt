package com.calnevio.conversation.ui.group

/** Shows the loading dialog and exits the group; [clear] is passed through to the view model. */
class GroupExitSwitchHandler(
    private val activity: ConversationGroupSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(clear: Boolean) {
        // With a null loadingDialog nothing is shown, but the exit request still goes out.
        activity.loadingDialog?.show()
        activity.vmManager.exitGroup(activity.groupId, clear)
    }
}
