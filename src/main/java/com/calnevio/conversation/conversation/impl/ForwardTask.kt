/*
 * Sends queued forward entries one at a time on the thread that runs it, pausing after each send.
 * Only each entry's extra reaches the message processor.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.logger.LogUtil

/**
 * 应用在后台时，文件类型消息转发队列
 */
class ForwardTask(messages: List<ForwardBackgroundTaskContent>) : Runnable {
    /** The task drains its own copy of the queue. */
    private val messages = messages.toMutableList()

    /**
     * The starting count, so size minus remaining is the number sent. After the 9th send that is
     * 9, giving an 800 ms pause; from the 10th on it is 2000 ms.
     */
    private val size = messages.size
    override fun run() {
        while (messages.isNotEmpty()) {
            try {
                // Removed before sending, so an entry whose send throws is logged and dropped with
                // no pause.
                val content = messages.removeAt(0)
                ConversationMessageProcessor.getInstance().sendMessage(content.extra)
                /*
                 * 前 10 条转发间隔 800ms，之后间隔 2000ms。
                 */
                Thread.sleep(if (size - messages.size < 10) 800L else 2000L)
            } catch (e: Exception) {
                LogUtil.e(e)
            }
        }
        LogUtil.logInfo("==> Background forward done.")
    }
}
