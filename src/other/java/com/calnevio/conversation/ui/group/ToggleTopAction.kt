/*
 * A no-argument callback that saves the group's top state under a Qid built from 3 and the group
 * id.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.base.imp.TopGetter
import com.dorlarix.basic.utils.Qid

class ToggleTopAction(private val activity: ConversationGroupSettingActivity, private val isChecked: Boolean) :
    () -> Unit {

    override fun invoke() {
        TopGetter.saveTop(
            Qid.create(3, activity.groupId),
            isChecked
        )
    }
}
