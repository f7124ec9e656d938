/*
 * Pairs a decryption success flag with the message content and an error code that defaults to -1.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbMsg

data class DecryptedMessageContent(
    val result: Boolean,
    val content: PbMsg.MsgMessageContent,
    val errorCode: Int = -1
)
