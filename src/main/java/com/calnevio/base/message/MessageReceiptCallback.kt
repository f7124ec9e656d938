/*
 * Handles the reply to a message status receipt query. After the guards, work moves to an IO
 * coroutine, where the status carried by the ReceiptExtra is mapped to a receipt code. Codes 1 and
 * 2 only update the search index status. Code 4097 removes the message from search, advances group
 * or conversation state from the response mid and saves a recall notice, then on the main thread
 * either notifies UI listeners or forwards a record payload. Failures are only logged.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.ReceiptExtra
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTask
import com.dorlarix.basic.constans.MsgStatus
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageReceiptCallback(
    private val coroutine: CoroutineTask,
    private val messageProcessor: ConversationMessageProcessor,
) : OnRequestCallback<PbMsg.MsgStatusReceiptQueryResponse> {

    override fun onResponse(
        code: Long,
        response: PbMsg.MsgStatusReceiptQueryResponse?,
        accepted: Boolean,
        extra: Any?,
    ) {
        // Runs before the guards, so it also happens when the reply is then dropped for a missing
        // response or extra.
        messageProcessor.ensureUserId()
        if (response == null || extra == null) return
        // The extra must be the ReceiptExtra passed with the query; anything else ends handling
        // silently.
        val receiptExtra = extra as? ReceiptExtra ?: return
        coroutine.runIoThread {
            // Any mapped code other than 1, 2 or 4097 falls through both branches and does
            // nothing.
            val mappedStatus = MsgStatus.toReceiptCode(receiptExtra.status)
            if (mappedStatus == 1 || mappedStatus == 2) {
                val hash = receiptExtra.mid.hash
                FtsHelper.updateFtsStatus(receiptExtra.qid.type, hash, mappedStatus)
            } else if (4097 == mappedStatus) {
                LogUtil.logError("==> Recall success. code:$code, data:$response, extra:$extra")
                var sysRole: PbTypes.GroupRole? = null
                // The response mid, not the receipt's own mid, drives the offline time or
                // handleMid update below.
                val respMid = Mid.parse(response.mid.toByteArray())
                if (ConversationHelper.isGroupChat(receiptExtra.qid.type)) {
                    // Service groups only advance the stored last time for the group id to the
                    // response mid's time; they skip handleMid.
                    if (ConversationHelper.isGroupFromService(respMid)) {
                        val time = respMid.time
                        LargeGroupOfflineCountTable.ioUpdateLastTime(receiptExtra.qid.id, time)
                    } else {
                        ConversationMessageProcessor.getInstance().handleMid(respMid)
                    }
                    FtsHelper.removeFts(receiptExtra.mid.hash)
                    // Only group chats attach a member role built from the current conversation id
                    // and stored nickname; one-to-one chats pass null.
                    sysRole =
                        PbTypes.GroupRole.newBuilder().setId(messageProcessor.currentConversationId)
                            .setName(SpUserHelper.nickname)
                            .setRole(PbTypes.GroupRoles.GR_Member)
                            .build()
                } else {
                    ConversationMessageProcessor.getInstance().handleMid(respMid)
                    FtsHelper.removeFtsEntry(receiptExtra.mid.hash)
                }
                val originalMid = receiptExtra.mid
                val serverTime = ServerSync.getServerTime()
                val recallMsg = ConversationHelper.buildRecallMessage(
                    receiptExtra.qid.type,
                    receiptExtra.qid.id,
                    originalMid,
                    serverTime,
                    sysRole,
                    receiptExtra.extraText,
                )
                // A burn message gets Int.MAX_VALUE seconds, any other message 0.
                recallMsg.burnSeconds = if (receiptExtra.isBurn) {
                    Int.MAX_VALUE
                } else {
                    0
                }
                // Saved before the early returns below, so the notice stays stored even when no UI
                // is told.
                recallMsg.save()

                val notification = NotificationContainer.fromJson(recallMsg.messageContent)
                    ?: return@runIoThread
                // While the processor reports running, the whole UI dispatch is skipped.
                if (messageProcessor.isRunning()) {
                    return@runIoThread
                }
                val recordPayload = recallMsg.toRecordPayload()
                withContext(Dispatchers.Main) {
                    val local = ConversationHelper.isSelf(receiptExtra.mid.fid)
                    // local is true when the original sender is the current user; conversations
                    // that fail canRecall get the record payload instead of listener calls.
                    if (messageProcessor.canRecall(receiptExtra.qid.type, receiptExtra.qid.id)) {
                        messageProcessor.getUiListeners(receiptExtra.qid.checksum)?.forEach { v ->
                            v.onNotificationReceived(
                                local,
                                receiptExtra.mid.original,
                                notification
                            )
                        }
                    } else {
                        messageProcessor.recordObservable.onRecordPayload(recordPayload)
                    }

                    return@withContext
                }
            }
        }
    }

    /**
     * Only logs; no retry or local state change follows a failed query.
     */
    override fun onError(code: Long, msg: String, data: Any?, errorBytes: ByteArray?) {
        LogUtil.logError("==> RECEIPT MSG STATUS FAILED. code:$code, msg:$msg, extra:$data")
    }
}
