/*
 * Hands a sent payload to every UI listener registered under the conversation key that
 * qid.obtainKey() returns.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy

internal fun NotifyScorePayload(proxy: IConversationProxy<ConversationUiListener>, qid: Qid, payload: MessagePayload) {
    // A null listener list skips the callback.
    proxy.getUiListeners(qid.obtainKey())?.forEach {
        it.onPayloadsSent(payload)
    }
}
