/*
 * Defines a contract that turns protobuf message content into decrypted or encrypted content; both
 * calls are marked for worker threads.
 */
package com.calnevio.base.secret.secreter

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.im.PbMsg

/**
 * Only encrypt takes a uid; decrypt works from the message content alone.
 */
interface ISecreter {
    /**
     * 解密消息内容
     */
    @WorkerThread
    fun decrypt(content: PbMsg.MsgMessageContent): DecryptedMessageContent

    /**
     * 加密消息内容
     */
    @WorkerThread
    fun encrypt(uid: Long, content: PbMsg.MsgMessageContent): EncryptedMessageContent
}
