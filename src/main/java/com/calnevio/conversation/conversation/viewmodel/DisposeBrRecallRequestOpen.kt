/*
 * Answers a peer's request to turn on bilateral recall by sending the agree or refuse decision to
 * the server. Only a 200 code with non-null data leads to any local change. On success it builds a
 * new local record from a freshly encoded mid, persists it and updates the conversation summary.
 * It also turns on the friend's switch when agreed and stamps the same status onto pending notice
 * rows. Finally it posts the new record to the conversation's UI listeners on the main thread.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.database.Dao
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun disposeBrRecallRequestOpen(payload: MessagePayload, isAgree: Boolean) {
    // The request's negotiation, as the parser kept it in the row's bilateralRecallKey.
    val negotiationMessage =
        PbMsg.MsgBilateralRecallSwitchNegotiation.parseFrom(payload.message.bilateralRecallKey ?: byteArrayOf())
    // The server's decision comes first, and every local write below depends on it succeeding.
    val response =
        MsgApi.instance.negotiateBilateralRecallSwitch(
            isAgree,
            payload.conversationId,
            negotiationMessage
        )
    if (200L == response.code && response.data != null) {
        val time = ServerSync.serverTime
        // The new record's key, mid, sender, receiver and timestamp all come from this one encoded
        // mid.
        val midData =
            IdUtils.encodeMid(time, ConversationHelper.getSelfUid(), payload.conversationId, 1)
        val mid = Mid.parse(midData)
        val factor = Qid.CREATOR.create(1, payload.conversationId)
        val status = if (isAgree) {
            PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK
        } else {
            PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse
        }
        // The record content stores the user's own uid and the decision, serialized to bytes.
        val metaBytes =
            BilateralRecallSwitchMeta(ConversationHelper.getSelfUid(), true, isAgree)
                .convertMeta().serialize().toByteArray()
        val record =
            ConversationDatabase(
                qid = factor,
                key = mid.hash,
                mid = mid.original,
                fromUid = mid.fid,
                toUid = mid.tid,
                type = 50001,
                mt = 50001,
                sendStatus = -1,
                timestamp = mid.time,
                messageContent = metaBytes,
                receiptStatus = 0,
                bilateralRecallStatus = status.number
            )
        record.persist()
        record.updateConversation(factor, false)
        if (isAgree) {
            ConversationHelper.updateFriendsBrRecallSwitch(payload.conversationId, true)
        }
        // Pending notice rows for this conversation get the same status and are written back in
        // one batch; this step is skipped if the DAO is null.
        Dao.conversationSingleDao
            ?.queryOpenBrRecallNeedNotice(payload.conversationId)
            ?.onEach {
                it.bilateralRecallStatus = status.number
            }
            ?.also {
                Dao.conversationSingleDao?.updateAllSuspend(it)
            }
        // Listeners are looked up by the checksum of the same qid that the record was saved under.
        val listeners =
            ConversationMessageProcessor.instance.getUiListeners(factor.checksum)

        MessagePayload.create(1, payload.conversationId, record.toMessageContent()).also {
            // The UI callbacks run on Main, and this call suspends until they return.
            withContext(Dispatchers.Main) {
                notifyBrRecallOpenListeners(listeners, it)
            }
        }
    }
}
