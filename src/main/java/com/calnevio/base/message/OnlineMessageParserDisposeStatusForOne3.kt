/*
 * Sends a receipt status change for one conversation. If canRecall passes, each UI listener under
 * qid gets the status as a receipt code from MsgStatus.toReceiptCode. Otherwise the record list
 * gets a state change for Qid(type, conversationId).
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg

internal suspend fun disposeStatusForOne(
    iProxy: IConversationProxy<ConversationUiListener>,
    type: Int,
    conversationId: Long,
    qid: Long,
    mid: Mid,
    status: PbMsg.MsgReceiptStatus,
    isSelf: Boolean
) {
    if (iProxy.canRecall(type, conversationId)) {
        // A null listener list ends the call, so no update is sent to the listeners or to the
        // record list.
        val listeners = iProxy.getUiListeners(qid) ?: return
        listeners.forEach {
            it.onReceiptStatusChanged(
                isSelf,
                mid.original,
                MsgStatus.toReceiptCode(
                    status
                )
            )
        }
    } else {
        // The list item is refreshed for the new state.
        iProxy.recordObservable.onRecordStateChanged(
            Qid(type, conversationId),
            isSelf
        )
    }
}
