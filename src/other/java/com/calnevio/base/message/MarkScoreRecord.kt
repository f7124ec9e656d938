/*
 * Sets the record for the given qid to true through the proxy's record observable.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy

internal fun MarkScoreRecord(proxy: IConversationProxy<ConversationUiListener>, qid: Qid) {
    proxy.getRecordObservable().updateRecord(qid, true)
}
