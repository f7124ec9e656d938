package com.calnevio.conversation.conversation.impl

import com.calnevio.base.bean.SendExtra
import com.dorlarix.im.PbMsg

/**
 * 应用在后台时，文件类型消息转发队列
 */
data class ForwardBackgroundTaskContent(
    val type: Int,
    val id: Long,
    val content: PbMsg.MsgMessageContent,
    val extra: SendExtra
)
