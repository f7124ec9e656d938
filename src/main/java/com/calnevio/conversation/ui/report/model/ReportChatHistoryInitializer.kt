/*
 * Returns a new, empty mutable list of MessageContent on each call.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.bean.MessageContent

/**
 * 举报的聊天记录
 */
internal object ReportChatHistoryInitializer : () -> MutableList<MessageContent> {
    override fun invoke(): MutableList<MessageContent> = mutableListOf()
}
