/*
 * Answers a peer's request to open bilateral recall, then records the answer locally and tells the
 * open conversation UI. run parses the payload's message bytes as a negotiation request and sends
 * the agree or refuse choice through MsgApi. Only a 200 code with non-null data goes on: it builds
 * a local record whose ids come from server time, self uid and the conversation id. That record is
 * saved to full-text search and the conversation list. Pending messages get the same status, and
 * then listeners receive a payload built from the record on the main dispatcher.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.database.Dao
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationDatabase
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.IdUtils
import com.calnevio.base.message.Mid
import com.calnevio.base.message.Qid
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BrRecallRequestOpenHandler(
    private val payload: MessagePayload,
    private val isAgree: Boolean
) {

    suspend fun run() {
        val req =
            PbMsg.MsgBilateralRecallSwitchNegotiation.parseFrom(payload.message.toBytes())
        val response = MsgApi.get().negotiateRecallSwitch(
            isAgree,
            payload.conversationId,
            req
        )
        // A non-200 code or null data ends run silently, so nothing is stored and no listener is
        // told.
        if (response.code == 200L) {
            val resp = response.data
            if (resp != null) {
                val mid = Mid.fromBytes(
                    IdUtils
                        .buildMid(
                            ServerSync.currentServerTime(),
                            ConversationHelper.getSelfUid(),
                            payload.conversationId,
                            1
                        )
                )
                val qid = Qid.CREATOR.create(1, payload.conversationId)
                // This one status goes both into the new record and onto every pending message
                // below, so they match. For example, isAgree false gives MBRSBS_Refuse in both
                // places.
                val status = if (isAgree) {
                    PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK
                } else {
                    PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse
                }
                // The meta holds self uid, true and the agree flag, and its serialized string
                // becomes the record's content bytes.
                val message = BilateralRecallSwitchMeta(
                    ConversationHelper.getSelfUid(),
                    true,
                    isAgree
                )
                    .convertMeta()
                    .serialize()

                val message1 = ConversationDatabase(
                    qid,
                    mid.hashValue,
                    mid.originalData,
                    mid.fromId,
                    mid.tidValue,
                    50001,
                    50001,
                    location = true,
                    messageStatus = -1,
                    time = mid.timeValue,
                    content = message.toByteArray(),
                    readStatus = 0,
                    bilateralRecallStatus = status.number
                )

                // The record must be saved before it is turned into the payload sent to listeners
                // below.
                message1.saveToFtsSuspend()
                message1.updateConversationList(qid, false)

                // Only agreeing turns the friend's recall switch on; refusing leaves the local
                // switch as it was.
                if (isAgree) {
                    ConversationHelper.updateFriendRecallSwitch(payload.conversationId, true)
                }

                // With a null DAO the pending-message update is skipped, but listeners are still
                // notified.
                val messageDao = Dao.singleConversationDao
                if (messageDao != null) {
                    val sendingMessage = messageDao.queryOpenBrRecallNeedNotice(payload.conversationId)
                    if (sendingMessage != null) {
                        sendingMessage.forEach { it.bilateralRecallStatus = status.number }
                        Dao.singleConversationDao?.updateAllSuspend(sendingMessage)
                    }
                }

                // Listeners are found by the same qid key the record was saved under, so only UI
                // tied to this conversation hears of it.
                val listeners =
                    ConversationMessageProcessor.getInstance().getUiListeners(qid.key)
                val newPayload = MessagePayload.create(
                    1,
                    payload.conversationId,
                    message1.toMessageContentDefault()
                )

                // run suspends until every listener callback has returned on the main dispatcher;
                // a null listener list sends nothing.
                withContext(Dispatchers.Main) {
                    listeners?.forEach { l -> l.onPayloadsSent(newPayload) }
                }
            }
        }
    }

}
