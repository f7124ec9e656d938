/*
 * Handles the server's reply to a send request and decides whether to resend the message, report
 * success or report failure. onSuccess moves to an IO coroutine and routes replies for fid 513 or
 * 32778 by code: 205 goes to encryption renegotiation, 424 goes to handleError with the server
 * status, 428 goes to anonymous handling in group chats, and 200 goes to mid handling. Any other
 * code goes to handleError. Each resend changes the same SendExtra (retry count, content,
 * anonymous info) and passes it back to messageProcessor.sendMessage, so one extra can pass
 * through this callback several times. onError sends every failure straight to handleError.
 */
package com.calnevio.base.imp.ncr

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.message.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.calnevio.base.utils.AnonymousUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.direct.surface.NOnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.im.PbMeta.AnonymousInfo
import com.dorlarix.im.PbMeta.MsgMetaInfo
import com.dorlarix.im.PbMsg.MsgMessageContent
import com.dorlarix.im.PbMsg.MsgMessageToQueryResponse

/**
 * 发送消息回调
 */
class NCRMessageSendCallback(private val coroutine: CoroutineTask, private val messageProcessor: NCRMessageProcessor) : NOnRequestCallback<MsgMessageToQueryResponse> {

    /**
     * 根据服务端返回的加密信息切换加密方式或密钥后重发
     */
    @WorkerThread
    @Synchronized
    private fun dispatchEncrypted(code: Long, extra: SendExtra, data: MsgMessageToQueryResponse) {
        LogUtil.logInfo("==> code:$code\n extra:$extra\n data:$data")
        // Splits the packed mt into encryption type and message type, so that resend can repack
        // the same msgType with a different encryption type.
        val mt = IdUtils.decodeMt(extra.content.mt)
        //重试次数
        if (extra.retry >= 3) {
            // resend increments extra.retry, so this caps renegotiation: after three resends, a
            // fourth 205 reply ends here as an error.
            handleError(code, extra)
            return
        }
        //服务端指定的加密类型，直接使用该类型重发
        if (4 == data.encrypt.encryptionValue || 8 == data.encrypt.encryptionValue) {
            // Server values 4 and 8 are used as given, without checking any local session.
            resend(extra, mt, data.encrypt.encryptionValue)
        } else {
            // To stay on type 1, the reply must report multiends == 0 and encryption 1. Any other
            // combination switches the message to type 2.
            if (1 == mt.encryptType) {
                //当前版本
                val currentVersion = messageProcessor.secreterManager.getSessionVersion(1, extra.qid.id)
                // Compares the local session version for this conversation id with the version the
                // server reports.
                val isLastestVersion = currentVersion == data.encrypt.ver
                if (data.encrypt.multiends == 0 && data.encrypt.encryptionValue == mt.encryptType) {
                    if (!isLastestVersion) {
                        // querySession's Boolean result decides between resending on type 1 and
                        // giving up.
                        if (messageProcessor.secreterManager.querySession(1, extra.qid.id)) {
                            resend(extra, mt, 1)
                        } else {
                            handleError(code, extra)
                        }
                    } else {
                        if (isLastestVersion) {
                            // When the versions match, an existing local session is reused.
                            // Without one, a session is queried first.
                            if (messageProcessor.secreterManager.hasSession(1, extra.qid.id)) {
                                resend(extra, mt, 1)
                            } else {
                                if (messageProcessor.secreterManager.querySession(1, extra.qid.id)) {
                                    resend(extra, mt, 1)
                                } else {
                                    handleError(code, extra)
                                }
                            }
                        } else {
                            handleError(code, extra)
                        }
                    }
                } else {
                    //加密类型不一致，切换加密类型重发
                    resend(extra, mt, 2)
                }
            } else {
                // Mirrors the type-1 branch, but requires multiends != 0 and falls back to type 1
                // on a mismatch. An encryption type other than 1 or 2 leaves this method without
                // resending and without calling handleError.
                if (2 == mt.encryptType) {
                    //当前版本
                    val currentVersion = messageProcessor.secreterManager.getSessionVersion(2, extra.qid.id)
                    val isLastestVersion = currentVersion == data.encrypt.ver
                    if (data.encrypt.multiends != 0 && data.encrypt.encryptionValue == mt.encryptType) {
                        if (!isLastestVersion) {
                            if (messageProcessor.secreterManager.querySession(2, extra.qid.id)) {
                                resend(extra, mt, 2)
                            } else {
                                handleError(code, extra)
                            }
                        } else {
                            if (isLastestVersion) {
                                if (messageProcessor.secreterManager.hasSession(2, extra.qid.id)) {
                                    resend(extra, mt, 2)
                                } else {
                                    if (messageProcessor.secreterManager.querySession(2, extra.qid.id)) {
                                        resend(extra, mt, 2)
                                    } else {
                                        handleError(code, extra)
                                    }
                                }
                            } else {
                                handleError(code, extra)
                            }
                        }
                    } else {
                        //加密类型不一致，切换加密类型重发
                        resend(extra, mt, 1)
                    }
                }
            }
        }
    }

    /**
     * 处理匿名
     */
    @WorkerThread
    @Synchronized
    private fun processSendMessageAnonymous(code: Long, extra: SendExtra, data: MsgMessageToQueryResponse) {
        // Group listeners receive the server's anonymous info before the retry check, so they are
        // told even when this attempt ends in an error.
        messageProcessor.getGroupListeners(extra.qid.id)?.forEach {
            it.onGroupMemberAdded(data.anonymous)
        }
        //如果尝试次数大于等于3次则不进行处理
        if (extra.retry++ >= 3) return handleError(code, extra)
        //设置服务器匿名
        extra.anonymous = data.anonymous
        //根据服务器匿名信息获取匿名
        val pair = AnonymousUtils.getAnonymousNameSync(messageProcessor.currentConversationId, data.anonymous)
        // The post-increment above tests the count before this attempt: retries 0, 1 and 2
        // continue and leave retry at 1, 2 and 3. In pair, first is the name and second is the
        // hash.
        if (pair != null) {//设置匿名名字
            // If mm cannot be parsed, meta is null and the content stays unchanged, but the
            // identity is still saved and the message is still resent.
            val meta = tryOrNullLogged { MsgMetaInfo.parseFrom(extra.content.mm) }
                ?.let {
                    MsgMetaInfo.newBuilder(it)
                        .setAnonymous(AnonymousInfo.newBuilder().setHash(pair.second.toLong()).setName(pair.first))
                        .build()
                }
            if (meta != null) {
                extra.content = MsgMessageContent.newBuilder(extra.content).setMm(meta.toByteString()).build()
            }
            // Stores the anonymous hash and name against the local mid hash.
            Dao.groupConversationDao?.setAnonymousIdentity(extra.localMid.hash, pair.second.toLong(), pair.first)
        } else {
            return handleError(code, extra)
        }
        // Sends the updated extra again, so the next reply arrives back in this callback.
        messageProcessor.sendMessage(extra)
    }

    /**
     * 处理消息id
     */
    @WorkerThread
    @Synchronized
    private fun handleMid(extra: SendExtra, data: MsgMessageToQueryResponse) {
        // The sending entry is removed before the isConnected check, so it is cleared in both
        // cases.
        messageProcessor.removeSendingMidByHash(extra.localMid.hash)
        val mid = data.mid.toByteArray()
        // While isConnected is true, success is not reported to the UI listeners.
        if (messageProcessor.isConnected) return
        val newMid = Mid.parse(mid)
        // UI listeners are called on the UI thread with 200, the local hash and the mid parsed
        // from the server's reply.
        ThreadUtils.postToUiThread {
            messageProcessor.getUiListeners(extra.qid.checksum)
                ?.forEach {
                    it.onMessageSentStatus(200L, extra.localMid.hash, newMid, null)
                }
        }
    }

    /**
     * 处理错误
     */
    @WorkerThread
    private fun handleError(
        code: Long,
        extra: SendExtra,
        status: Long = -1L,
    ) {
        // Clears the sending entry before any reporting.
        messageProcessor.removeSendingMidByHash(extra.localMid.hash)
        // In this case only the converter runs, without the status argument, and no UI callback is
        // posted.
        if (messageProcessor.isConnected) {//错误信息
            NCRConversationSentErrorConverter.handleSendError(code, extra.qid.type, extra.qid.id)
            return
        }
        // This block is only posted. The converter call after it runs right away, without waiting
        // for the block.
        ThreadUtils.postToUiThread {
            //只在会话有效时返回状态
            if (messageProcessor.canRecall(extra.qid.type, extra.qid.id)) {
                messageProcessor.getUiListeners(extra.qid.checksum)?.forEach {
                    it.onMessageSentStatus(code, extra.localMid.hash)
                }
            } else {
                //删除会话
                messageProcessor.recordObservable.onRecordSendResult(extra.qid, false, extra.localMid.hash)
            }
        }
        //错误信息
        NCRConversationSentErrorConverter.handleSendError(code, extra.qid.type, extra.qid.id, status)
    }

    /**
     * 重新尝试发送消息
     * @param newEncrypt 重发时使用的加密类型
     */
    @WorkerThread
    private fun resend(extra: SendExtra, mt: Mt, newEncrypt: Int) {
        // The increment happens before resending, so the retry cap in dispatchEncrypted counts
        // this attempt.
        extra.retry++
        extra.content = extra.content.toBuilder().setMt(IdUtils.packMt(newEncrypt, mt.msgType)).build()
        // Saves the chosen encryption type as this conversation's recommendation.
        ConversationHelper.saveRecommendEncryptType(extra.qid, newEncrypt)
        //重试
        messageProcessor.sendMessage(extra)
    }

    override fun onSuccess(
        code: Long,
        data: MsgMessageToQueryResponse?,
        hasNext: Boolean,
        extra: Any?,
    ) {
        LogUtil.logDebug("==> success, code=$code  $data, hasNext:$hasNext, extra:$extra")
        // A reply with no data, or whose extra is not a SendExtra, is dropped without any
        // callback.
        if (data != null && extra != null && extra is SendExtra) {
            coroutine.runIoThread {
                // Replies for other fids are ignored.
                when (extra.requestFid) {
                    513, 32778 -> {
                        when (code) {
                            205L -> dispatchEncrypted(code, extra, data)
                            // Code 424 is the only path that passes the server's status to the
                            // error converter.
                            424L -> handleError(code, extra, data.status)
                            //群聊时处理返回的匿名信息
                            428L -> if (ConversationHelper.isGroupChat(extra.qid.type)) processSendMessageAnonymous(code, extra, data) else handleError(code, extra)
                            // Code 200 is the only success path. It reports the server-assigned
                            // mid.
                            200L -> handleMid(extra, data)
                            else -> handleError(code, extra)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
        if (extra != null && extra is SendExtra) {
            LogUtil.logWarning("==> error, errorCode:$errorCode, msg:$msg, extra:$extra")
            // Every transport error becomes a send failure, with errorCode passed as the status
            // code.
            coroutine.runIoThread {
                handleError(errorCode, extra)
            }
        }
    }
}
