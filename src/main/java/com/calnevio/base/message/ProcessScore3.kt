/*
 * Marks the record state for qid as true on the proxy's record observable and does not notify UI
 * listeners.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Qid

suspend fun processScore(
    proxy: IConversationProxy<ConversationUiListener>,
    qid: Qid
) {
    proxy.recordObservable.onRecordStateChanged(qid, true)
}
