/*
 * Handles the reply to a bilateral recall query. On code 200 with a response, the first block
 * builds a local notification message of type 50001 naming the current user and clears the room's
 * cached messages. The resulting payload then reaches the UI through onBRSentStatus(true). If no
 * UI listener is registered, it is stored in the cache instead. Any other code, or a null
 * response, reports onBRSentStatus(false) with no payload, while transport errors go to the shared
 * send-error converter.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecallExtra
import com.calnevio.base.bean.serialize.NCRRecallAllMessageMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.message.IdUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.dorlarix.im.PbGroupNB

class NCRBilateralRecallCallback constructor(
    private val messageProcessor: NCRMessageProcessor,
) : NOnRequestCallback<PbGroupNB.GroupNBMsgBilateralRecallQueryResponse> {
    override fun onSuccess(
        code: Long,
        responses: PbGroupNB.GroupNBMsgBilateralRecallQueryResponse?,
        hasNext: Boolean,
        extra: Any?
    ) {
        // Without a RecallExtra there is no qid to report against, so the callback is dropped and
        // no listener hears of it.
        val tExtra = extra as? RecallExtra ?: return
        if(code == 200L && responses != null) {
            // The MessageContent returned by the first block is handed as it to the second block.
            SimpleAsyncTask.runFunction ({
                val mid = IdUtils.newMid()
                // The current user fills all three fields, with the nickname used twice.
                val capa = NotificationUser(
                    SpUserHelper.getUid2(),
                    SpUserHelper.getNickname2(),
                    SpUserHelper.getNickname2()
                )
                // mh is true only when the room's last seq read from the conversation proxy equals
                // the current uid.
                val mh = NCRMessageProcessor.getConversationProxy().getRoomLastSeq(tExtra.qid.id) == capa.uid
                val meta = NCRRecallAllMessageMeta(mh, capa, null)
                // Clears the cached message list of this room only.
                NCRHelper.getMessages(tExtra.qid.id).clear()
                return@runFunction MessageContent(
                    capa.uid,
                    null,
                    mid.original,
                    mid.hash,
                    true,
                    0,
                    mid.time,
                    50001,
                    0,
                    0,
                    0,
                    0,
                    "",
                    null,
                    ConversationHelper.parseNotificationContainer(
                        50001,
                        meta.convertMeta().serialize().toByteArray()
                    )
                )
            }) {
                // If nobody is listening, the payload joins the room cache that the first block
                // cleared, so it can be shown later.
                val list = messageProcessor.getUiListeners(tExtra.qid.checksum)
                val payload = MessagePayload.create(tExtra.qid, it)
                if(list.isNullOrEmpty()) {
                    NCRHelper.getMessages(tExtra.qid.id).add(
                        payload
                    )
                } else {
                    messageProcessor.getUiListeners(tExtra.qid.checksum)?.forEach { listener ->
                        listener.onBRSentStatus(true, tExtra, payload)
                    }
                }
            }
        } else {
            // Covers both a non-200 code and a null response.
            messageProcessor.getUiListeners(tExtra.qid.checksum)?.forEach { listener ->
                listener.onBRSentStatus(false, tExtra, null)
            }
        }
    }

    override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
        LogUtil.logWarning("==> 双向撤回error code:$errorCode\n msg:$msg\n extra:$extra")
        // UI listeners are not told here; only the error converter sees the code with the qid type
        // and id.
        if (extra !is RecallExtra) return
        NCRConversationSentErrorConverter.handleSendError(
            errorCode,
            extra.qid.type,
            extra.qid.id
        )
    }
}
