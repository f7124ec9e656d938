package com.calnevio.base.secret.secreter

import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.secret.ISecreterManager.Companion.Secret
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.im.PbMsg.MsgMessageContent

/**
 * The secreter of plain conversations: content goes out and comes in unchanged.
 */
class NoneSecreter : ISecreter {
    override fun encrypt(uid: Long, content: MsgMessageContent): EncryptedMessageContent {
        return EncryptedMessageContent(Secret.NONE, content)
    }

    override fun decrypt(content: MsgMessageContent): DecryptedMessageContent {
        return DecryptedMessageContent(true, content, Secret.NONE)
    }
}
