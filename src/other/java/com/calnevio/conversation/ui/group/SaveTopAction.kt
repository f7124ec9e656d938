/*
 * No-argument callback that saves the isChecked top flag fixed at construction for the group,
 * keyed by Qid.create(3, groupId).
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.message.Qid
import com.calnevio.base.message.TopGetter

class SaveTopAction(
    private val activity: ConversationGroupSettingActivity,
    private val isChecked: Boolean,
) : () -> Unit {

    override fun invoke() {
        TopGetter.saveTop(Qid.create(3, activity.groupId), isChecked)
    }

}
