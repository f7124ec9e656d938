/*
 * A Runnable that sends numbered text messages through the view model, one every second, and
 * blocks its own thread while doing so. It sends indices 1 to 199 once per instance, because
 * messageIndex is never reset.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.conversation.conversation.viewmodel.ConversationRecordViewModel

/**
 * 用来做线程测试的发送消息任务
 *
 * @property viewModel ConversationRecordViewModel
 * @constructor
 */
class AutoSendMessageTask(private val viewModel: ConversationRecordViewModel) : Runnable {

    private var messageIndex = 1

    override fun run() {
        while (messageIndex < 200) {
            viewModel.sendTextMessage(
                TextExtra("==> 测试：$messageIndex", null)
            )
            Thread.sleep(1_000)
            messageIndex++
        }
    }

}
