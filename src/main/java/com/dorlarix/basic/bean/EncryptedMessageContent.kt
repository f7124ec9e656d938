package com.dorlarix.basic.bean

import com.dorlarix.im.PbMsg

/**
 * Wraps message content with its encryption type and a version that defaults to 0.
 */
data class EncryptedMessageContent(
    val encryptedType:Int,
    val content: PbMsg.MsgMessageContent,
    val version: Long= 0L
)
