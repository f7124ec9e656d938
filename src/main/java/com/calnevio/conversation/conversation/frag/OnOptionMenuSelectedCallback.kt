/*
 * Schedules a remind for the payload's message after the chosen delay, then shows the fragment's
 * remind-task dialog for that delay.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.remind.RemindScheduler

internal class OnOptionMenuSelectedCallback(private val payload: MessagePayload, private val fragment: ConversationFragment) : (Long) -> Unit {


    override fun invoke(d: Long) {
        RemindScheduler.addRemind(payload.message, d, 1)

        fragment.buildRemindTaskDialog(d).apply { show() }
    }


}
