/*
 * Listens for socket message packages, decodes each body as a protobuf event, parses its message
 * content on an IO thread and passes the resulting payload to the message processor on the main
 * thread. Nothing arrives until register is called, and unregister detaches the same observer.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.message.ConversationDatabase
import com.dorlarix.basic.utils.Qid
import com.calnevio.socket.direct.dispatch.NMessageObservable
import com.calnevio.socket.direct.dispatch.NMsgObserver
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.im.PbMsg

class NCRMessageObserver(private val coroutine: CoroutineTask, private val messageProcessor: NCRMessageProcessor) : NMsgObserver {

    private val eventHandler by lazy { NCREventProcessor() }

    fun register() {
        NMessageObservable.getInstance(789557456).addObserver(this, 1)
    }

    fun unregister() {
        // Uses the same observable instance and argument as register, so the two calls stay
        // paired.
        NMessageObservable.getInstance(789557456).removeObserver(this, 1)
    }

    override fun onMessage(type: Int, pack: NMessage.MessagePackage) {
        // Decoding runs on the thread that delivers the package; only content parsing moves to the
        // IO thread.
        val message = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
        // A package whose event has no message is dropped without reaching the processor.
        val msg = message.msg ?: return
        coroutine.runIoThread {
            val msgResult = NCRMessageParser.parseMessageContent(msg, false, true)
            // messages of type 60000 are not delivered
            if (msgResult.db.type == 60000) return@runIoThread
            val msgContent = msgResult.db.toMessageContent(true, false)
            coroutine.runMainThread {
                // The conversation is keyed by the parsed record's toUid, not by the sender.
                val conversationId = Qid(1003, msgResult.db.toUid)
                messageProcessor.sendMessagePayload(
                    conversationId.type        // 對話類型
                    , conversationId.id         // 對話ID
                    , MessagePayload.create(conversationId, msgContent))
            }
        }

    }
}
