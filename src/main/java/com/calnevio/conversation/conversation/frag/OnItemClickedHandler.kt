/*
 * Handles a click on an envelope message. It parses the message's stored protobuf bytes, then
 * either opens the detail screen or shows the open dialog. When the dialog reports a new status,
 * it writes that status into the matching record and redraws that row.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ArouterUtils
import com.dorlarix.im.PbMeta

internal fun ConversationFragment.onItemClicked(message: MessageContent) {
    // Messages with no original content are ignored before any parsing.
    val bytes = message.originalContent ?: return
    val rpPb = PbMeta.MsgMetaContentScorePacket.parseFrom(bytes)
    val qid = Qid(this.conversation.type, this.conversation.id)
    // Pending envelopes open the detail screen. Others show the envelope dialog.
    if (message.isRpPending()) {
        ArouterUtils.openEnvelopeDetail(rpPb.id, message.uid, qid)
    } else {
        val envelopeDialog = this.getEnvelopeOpenDialog()
        val mid = message.mid
        val key = message.key
        val uid = message.uid
        val anonymousName = message.anonymousName
        envelopeDialog.show3(qid, mid, key, uid, anonymousName, rpPb) { status ->
            if (message.rpStatus != status) {
                // The row is found by the message key. Its status is rewritten in records, and
                // only that row is redrawn.
                val indexOfHash = this.indexOfHash(message.key)
                (this.records[indexOfHash] as MessagePayload).message.rpStatus = status
                this.adapter.notifyItemChanged(indexOfHash)
            }
        }
    }
}
