/*
 * Reacts to a failed network send of a query message by setting the stored conversation entry's
 * send status to 2 and then notifying the UI. The work starts only if the parsed body holds a
 * message and the attachment is a SendExtra. It runs on the IO coroutine and is keyed by the local
 * message hash. After the database write it switches to the main thread, unless the processor
 * reports it is running.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.surface.RequestSendStatusListener
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageSendNetworkStatusListener(
    private val coroutineTask: CoroutineTask,
    private val messageProcessor: ConversationMessageProcessor
) : RequestSendStatusListener {

    override fun onRequestSendStatus(success: Boolean, messagePackage: Message.MessagePackage, attachment: Any?) {
        // This runs before the success check, so it happens on every callback, including
        // successful ones.
        messageProcessor.ensureUserId()
        if (success) {
            // 此处只修正失败状态
            return
        }
        val parsed = PbMsg.MsgMessageToQuery.parseFrom(messagePackage.body)
        if (parsed.msg != null && attachment is SendExtra) {
            val sendExtra = attachment
            coroutineTask.runIoThread {
                // The hash is dropped from the sending set before the status write, whatever the
                // qid type.
                messageProcessor.removeSendingMid(sendExtra.localMid.hash)
                // Type 1 uses the single-conversation DAO's unburned lookup and type 3 uses the
                // group DAO; any other type skips the database update but still reaches the
                // notification below.
                if (1 == sendExtra.qid.type) {
                    val item = Dao.getConversationSingleDao()?.getUnburnedByHashAsync(sendExtra.localMid.hash)
                    if (item != null) {
                        item.sendStatus = 2
                        FtsHelper.updateSingleConversation(item.key, item)
                    }
                } else if (3 == sendExtra.qid.type) {
                    val item = Dao.getConversationGroupDao()?.getByHashAsync(sendExtra.localMid.hash)
                    if (item != null) {
                        item.sendStatus = 2
                        FtsHelper.updateGroupConversation(item.key, item)
                    }
                }

                // While running, the stored status is still updated but no UI notification is
                // sent.
                if (messageProcessor.isRunning()) {
                    return@runIoThread
                }
                withContext(Dispatchers.Main) {
                    // When recall is allowed, the checksum's UI listeners get code 4006 with the
                    // hash; otherwise the record observable gets a false result with the qid, hash
                    // and local mid.
                    if (messageProcessor.canRecall(sendExtra.qid.type, sendExtra.qid.id)) {
                        messageProcessor.getUiListeners(sendExtra.qid.checksum)
                            ?.forEach { it.onMessageSentStatus(4006L, sendExtra.localMid.hash) }
                    } else {
                        messageProcessor.recordObservable.onRecordSendResult(sendExtra.qid, false, sendExtra.localMid.hash, sendExtra.localMid)
                    }
                }
            }
        }
    }
}
