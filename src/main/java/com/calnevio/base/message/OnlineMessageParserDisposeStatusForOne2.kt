/*
 * Sends a notification for one conversation. If the proxy's canRecall check passes, every UI
 * listener registered under qid receives it. Otherwise only the record list is told that the
 * conversation's state changed.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid

internal suspend fun disposeStatusForOne(
    iProxy: IConversationProxy<ConversationUiListener>,
    type: Int,
    conversationId: Long,
    qid: Long,
    mid: Mid,
    isSelf: Boolean,
    meta: NotificationContainer?
) {
    if (iProxy.canRecall(type, conversationId)) {
        // A null listener list ends the call, and the record list is not updated either.
        val listeners = iProxy.getUiListeners(qid) ?: return
        // meta must be non-null on this branch, because checkNotNull throws IllegalStateException
        // when it is null.
        listeners.forEach { it.onNotificationReceived(
            isSelf,
            mid.original,
            checkNotNull(meta)
        ) }
    } else {
        // The list item is refreshed for the new state.
        iProxy.recordObservable.onRecordStateChanged(
            Qid(type, conversationId),
            isSelf
        )
    }
}
