/*
 * Updates the stored conversation after a recall, off the main thread. With no stored conversation
 * for the message hash, it falls back to notifyBrRecallDisplay. Otherwise it updates the table,
 * builds a record payload with the sender's user and passes it to saveBrRecallRecord. Either
 * notification runs on the main dispatcher.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleBrRecallRecord(
    mb: Mid,
    iProxy: IConversationProxy<ConversationUiListener>,
    type: Int,
    id: Long,
    result: Triple<MessagePayload, Long, Boolean>
) {
    val single = Dao.conversationSingleDao?.getByHash(mb.hash)
    if (single == null) {
        withContext(Dispatchers.Main) {
            notifyBrRecallDisplay(iProxy, type, id, result)
        }
        return
    }
    var qid = Qid.CREATOR.fromEncoded(ConversationHelper.getMessageQidKey(mb))
    val database = ConversationDatabase.fromSingleTable(single)
    val canRecall = ConversationMessageProcessor.getInstance().canRecall(qid.type, qid.id)
    //是否是自己发出去的消息符合条件
    val myselfMessage = mb.fid == ConversationHelper.getSelfUid()
    // The flag is true only when the message can neither be recalled nor came from this user.
    database.updateConversation(qid, !(canRecall || myselfMessage))
    val user = ConversationHelper.getUserByMid(mb)
    val recordPayload = database.toRecordPayload(fromContact = user)
    withContext(Dispatchers.Main) {
        saveBrRecallRecord(recordPayload)
    }
}
