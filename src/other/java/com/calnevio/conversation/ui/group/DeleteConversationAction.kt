/*
 * No-argument callback that deletes the activity's group conversation through FtsHelper, keyed by
 * Qid.createType3 of the group id.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.database.FtsHelper
import com.calnevio.base.message.Qid

class DeleteConversationAction(
    private val activity: ConversationGroupSettingActivity,
) : () -> Unit {

    override fun invoke() {
        FtsHelper.deleteConversation(Qid.createType3(activity.groupId))
    }

}
