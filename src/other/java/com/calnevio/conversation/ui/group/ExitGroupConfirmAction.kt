/*
 * Given the dialog's flag, shows the loading dialog, then asks vmManager to exit the current group
 * with that flag.
 */
package com.calnevio.conversation.ui.group

/** 确认退出群的动作 */
internal class ExitGroupConfirmAction(
    /** 所属Activity */
    private val activity: ConversationGroupSettingActivity
) : (Boolean) -> Unit {
    override fun invoke(include: Boolean) {
        activity.loadingDialog?.show()
        activity.vmManager.exitGroup(activity.groupId, include)
    }
}
