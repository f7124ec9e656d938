/*
 * Handles a click on a message by parsing its original content as a score packet, then either
 * opening the envelope detail page or showing the envelope dialog.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta

internal class HandleMessageClick(
    private val message: MessageContent,
    private val fragment: ConversationFragment
) {

    suspend fun run() {
        // Messages without original content are ignored.
        val originalContent = message.originalContent ?: return
        val payload = PbMeta.MsgMetaContentScorePacket.parseFrom(originalContent)
        val qid = Qid(fragment.conversation.type, fragment.conversation.id)

        // Pending messages go to the detail page; otherwise the dialog is handed an
        // UpdateRpStatusAction for this message.
        if (message.isRpPending()) {
            ArouterUtils.ins.openEnvelopeDetail(payload.id, message.uid, qid)
        } else {
            fragment.createEnvelopeDialog().show3(
                qid,
                message.mid,
                message.key,
                message.uid,
                message.anonymousName,
                payload,
                UpdateRpStatusAction(message, fragment)
            )
        }
    }

}
