/*
 * Serves as the request callback for a call that answers with a MsgMessageToQueryResponse, and
 * keeps the CoroutineTask and NConversationMessageProcessor it is given at construction.
 */
package com.fennenex.lib_ganghood.conversation.message

import com.calnevio.jh.PbjhMsg
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTask

class NMessageSendCallback constructor(
    private val coroutine: CoroutineTask,
    private val messageProcessor: NConversationMessageProcessor
) : NOnRequestCallback<PbjhMsg.MsgMessageToQueryResponse> {
   override fun onSuccess(
        code: Long,
        data: PbjhMsg.MsgMessageToQueryResponse?,
        hasNext: Boolean,
        extra: Any?
    ) {

    }

    /**
     * Failures arrive with a code and message, plus an optional extra and raw bytes.
     */
    override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {

    }

}
