/*
 * Receives a clearHistory choice, shows the loading dialog if one exists, then asks vmManager to
 * exit the group.
 */
package com.calnevio.conversation.ui.group

class ExitGroupAction(
    private val activity: ConversationGroupSettingActivity,
) : (Boolean) -> Unit {

    override fun invoke(clearHistory: Boolean) {
        // With a null loadingDialog nothing is shown, but the exit request below is still sent.
        activity.loadingDialog?.show()
        activity.vmManager.exitGroup(activity.groupId, clearHistory)
    }

}
