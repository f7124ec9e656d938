/*
 * Turns a bilateral recall switch query event into a stored conversation message and delivers it.
 * The event is filtered, and the switch state is derived from its option and negotiation status.
 * The friend's switch may then be updated and a ConversationDatabase row is saved. Open UI
 * listeners receive the message on the main thread, and otherwise the record observable receives
 * it.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.google.protobuf.ByteString
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_None
import com.dorlarix.im.PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK
import com.dorlarix.im.PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse
import com.dorlarix.im.PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Wait
import com.dorlarix.im.PbMsg.MsgBilateralRecallSwitchQueryEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleBrRecallSwitch(
    event: MsgBilateralRecallSwitchQueryEvent,
    midBytes: ByteString
) {
    if (event.id == 0L ||
        event.opt == MBRSBS_None ||
        event.opt == MBRSBS_Wait
    ) {
        return
    }
    val messageId = IdUtils.parseMid(
        midBytes.toByteArray()
    )
    // The conversation id is built from the sender uid, so the message is filed under the sender's
    // conversation.
    val cId = Qid.create(
        1,
        messageId.fid
    )
    // For example, a negotiation status of Wait with opt OK gives pState true and fState null,
    // while a status other than Wait with opt Refuse gives pState false and fState false.
    val hasNego = event.nego.status == MBRSBS_Wait
    val pState = hasNego && event.opt == MBRSBS_OK
    val fState = if (hasNego) null else event.opt == MBRSBS_OK

    val payload = BilateralRecallSwitchMeta(
        uid = messageId.fid,
        isOpen = pState,
        isAgree = fState
    ).convertMeta().serialize().toByteArray()
    // While pState holds, the stored status is 100; otherwise the event's raw option value is
    // stored.
    val setting = if (pState) 100 else event.optValue
    val peerDb = ConversationDatabase(
        qid = cId,
        key = messageId.hash,
        mid = messageId.original,
        fromUid = messageId.fid,
        toUid = messageId.tid,
        type = 50001,
        mt = 50001,
        sendStatus = -1,
        timestamp = messageId.time,
        messageContent = payload,
        bilateralRecallStatus = setting,
        bilateralRecallKey = event.nego.toByteArray()
    )
    // The friend's switch is set to false on a refusal during negotiation and to true when fState
    // is true; in every other case it is left unchanged.
    val selfDbVal =
        if (hasNego && event.opt == MBRSBS_Refuse) false
        else if (fState == true) true
        else null
    if (selfDbVal != null) {
        ConversationHelper.updateFriendsBrRecallSwitch(messageId.fid, selfDbVal)
    }

    val messageProcessor = ConversationMessageProcessor.getInstance()
    messageProcessor.handleMid(messageId)
    peerDb.save()
    // The conversation is marked disabled only when canRecall fails and the sender is not the
    // current user.
    val disableConversation =
        !messageProcessor.canRecall(cId.type, cId.id) &&
        messageId.fid != ConversationHelper.getSelfUid()
    peerDb.updateConversation(cId, disableConversation)
    val uiListeners = messageProcessor.getUiListeners(cId.checksum)
    // A null or an empty listener list both take the record payload path.
    if (!uiListeners.isNullOrEmpty()) {
        val messages = MessagePayload.create(
            1,
            messageId.fid,
            peerDb.toMessageContent()
        )
        withContext(Dispatchers.Main) {
            uiListeners.forEach { it.onMessagesAdded(messages) }
        }
    } else {
        // The sender's cached user fills the record payload's contact.
        val target = UserCache.get(messageId.fid)
        val messages = peerDb.toRecordPayload(
            fromContact = target
        )
        withContext(Dispatchers.Main) {
            ConversationMessageProcessor.getInstance().recordObservable.onRecordPayload(messages)
        }
    }
}
