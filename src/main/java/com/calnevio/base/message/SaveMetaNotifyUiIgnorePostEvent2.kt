/*
 * Delivers the payload to the UI listeners looked up by a checksum computed from the group id.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Qid

suspend fun processSaveMetaNotifyUiIgnorePostEvent(
    proxy: IConversationProxy<ConversationUiListener>,
    gid: Long,
    payload: MessagePayload
) {
    // A different first argument gives a different lookup key.
    val did = Qid.calcChecksum(3, gid)
    proxy.getUiListeners(did)?.forEach {
        it.onMessagesAdded(payload)
    }
}
