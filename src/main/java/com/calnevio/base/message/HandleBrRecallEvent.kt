/*
 * Routes a decoded bilateral recall to one of three outcomes: updates to UI listeners when the
 * proxy allows recall for the chat, a record-observer notice for chats not of type 1, or
 * handleBrRecallRecord on the IO dispatcher.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleBrRecallEvent(
    mb: Mid,
    iProxy: IConversationProxy<ConversationUiListener>,
    result: Triple<MessagePayload, Long, Boolean>,
    recall: PbMsg.MsgBilateralRecallQueryEvent
) {
    // Any idType other than 3 maps to type 1, and that choice decides which branch below is taken.
    val type = if (mb.idType == 3) 3 else 1
    val id = ConversationHelper.getChatId(type, mb.fid, mb.tid)
    if (iProxy.canRecall(type, id)) {
        // Listeners are looked up by the checksum of the same type and id, and a null list skips
        // the update.
        iProxy.getUiListeners(Qid.CREATOR.calcChecksum(type, id))?.forEach {
            it.onMessageUpdated(result.second, recall.all, result.first)
        }
        return
    }
    if (1 != type) {
        notifyBrRecallDisplay(iProxy, type, id, result)
        return
    }
    withContext(Dispatchers.IO) {
        handleBrRecallRecord(mb, iProxy, type, id, result)
    }
}
