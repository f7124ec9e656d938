/*
 * Reacts to the socket layer's send-status report for an outgoing package. A success is ignored.
 * On a failure, it clears the message's sending entry and then tells either the UI listeners (code
 * 4006) or the record observable.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.bean.SendExtra
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.surface.NRequestSendStatusListener
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NCRMessageSendNetworkStatusListener(private val coroutine: CoroutineTask, private val messageProcessor: NCRMessageProcessor) : NRequestSendStatusListener {
    override fun onSendStatus(success: Boolean, pack: NMessage.MessagePackage, extra: Any?) {
        // Runs for every report, before the success check.
        messageProcessor.ensureUserId()
        if (success) return
        // Parses the body as a MsgMessageToQuery. If it has no msg, or extra is not a SendExtra,
        // the report is ignored.
        if (PbMsg.MsgMessageToQuery.parseFrom(pack.body).msg == null || extra !is SendExtra) return
        coroutine.runIoThread {
            messageProcessor.removeSendingMidByHash(extra.localMid.hash)
            // While isConnected is true, only the sending entry is removed.
            if (messageProcessor.isConnected) return@runIoThread
            // Switches to the main dispatcher so that listener callbacks run on the main thread.
            withContext(Dispatchers.Main) {
                if (messageProcessor.canRecall(extra.qid.type, extra.qid.id)) {
                    messageProcessor.getUiListeners(extra.qid.checksum)?.forEach {
                        it.onMessageSentStatus(4006L, extra.localMid.hash)
                    }
                } else {
                    //删除会话
                    messageProcessor.recordObservable.onRecordSendResult(extra.qid, false, extra.localMid.hash)
                }
            }
        }
    }
}
