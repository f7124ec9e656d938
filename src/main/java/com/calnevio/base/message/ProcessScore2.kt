/*
 * Delivers the payload to onMessagesAdded on each UI listener keyed by the qid's checksum.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Qid

suspend fun processScore(
    proxy: IConversationProxy<ConversationUiListener>,
    qid: Qid,
    payload: MessagePayload
) {
    // The proxy here is non-null, so only a null lookup skips delivery.
    proxy.getUiListeners(qid.checksum)?.forEach {
        it.onMessagesAdded(payload)
    }
}
