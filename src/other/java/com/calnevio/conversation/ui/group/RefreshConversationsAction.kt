/*
 * Callback taking Unit that dismisses the loading dialog, then asks each UI listener for the group
 * to refresh.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils

class RefreshConversationsAction(
    private val activity: ConversationGroupSettingActivity,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.dismissLoadingDialog()
        // A null listener list from getUiListeners skips every refresh.
        ConversationMessageProcessor.proxy.getUiListeners(IdUtils.buildGroupId(activity.groupId))?.forEach {
            it.onRefresh()
        }
    }

}
