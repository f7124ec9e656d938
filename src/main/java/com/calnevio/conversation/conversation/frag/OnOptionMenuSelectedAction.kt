/*
 * Callback taking a reminder time in the same Long unit that RemindScheduler and the dialog
 * builder use.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.remind.RemindScheduler

/**
 * 为消息设置提醒，并显示提醒弹窗
 */

class OnOptionMenuSelectedAction(
    private val payload: MessagePayload,
    private val fragment: ConversationFragment,
) : (Long) -> Unit {
    override fun invoke(remindTime: Long) {
        RemindScheduler.addRemind(payload.message, remindTime, 1)
        // The dialog is built and shown only after addRemind returns, using the same time value.
        fragment.buildRemindTaskDialog(remindTime).show()
    }
}
