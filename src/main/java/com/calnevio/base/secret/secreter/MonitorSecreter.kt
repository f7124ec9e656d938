/*
 * Passes content through unchanged in both directions, tagging each result with the type given at
 * construction; decrypt always reports success.
 */
package com.calnevio.base.secret.secreter

import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.database.entity.IgnoreUserTable
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.utils.Mid
import com.dorlarix.im.PbMsg.MsgMessageContent

class MonitorSecreter(private val type: Int) : ISecreter {
    override fun encrypt(
        tid: Long,
        content: MsgMessageContent
    ): EncryptedMessageContent {
        return EncryptedMessageContent(
            type,
            content
        )
    }

    override fun decrypt(content: MsgMessageContent): DecryptedMessageContent {
        if (content.mid.isEmpty) {
            // An empty mid skips the ignore step but still succeeds.
            return DecryptedMessageContent(true, content, type)
        }
        val mid = Mid.parse(content.mid.toByteArray())
        // Only type 4 marks a non-self sender as ignored, in both IgnoreUserTable and
        // ConversationHelper, the reverse of the other secreters' un-ignore step.
        if (4 == type) {
            if (!ConversationHelper.isSelf(mid.fid)) {
                IgnoreUserTable.update(mid.fid, true)
                ConversationHelper.setIgnoreUser(mid.fid, true)
            }
        }
        return DecryptedMessageContent(true, content, type)
    }
}
