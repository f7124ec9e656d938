/*
 * Takes the socket layer's result for an outgoing chat message and moves the matching local
 * message into its final state. Both callbacks hand the work to the IO thread of the coroutine.
 * onResponse then picks the ack, encrypted-retry, error, anonymous-retry or success path from the
 * request fid and the response code. Retry paths change the SendExtra (retry counter, mt or meta
 * bytes) and give it back to messageProcessor.sendMessage, so one SendExtra can make several round
 * trips until its retry count stops it. Success and error paths update the DAO row and the FTS
 * index, then notify the open chat's listeners or recordObservable on the UI thread when
 * messageProcessor.isRunning() is false.
 */
package com.calnevio.base.message

import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.CsEnterNotifyMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.RecallAllMessageMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMeta.AnonymousInfo
import com.dorlarix.im.PbMeta.MsgMetaInfo
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbMsg.MsgMessageToQueryResponse

/**
 * The only state it keeps is its two collaborators; the set of in-flight sends, the secret manager
 * and the listeners are all reached through messageProcessor.
 */
class MessageSendCallback(
    private val coroutine: CoroutineTask,
    private val messageProcessor: ConversationMessageProcessor,
) : OnRequestCallback<MsgMessageToQueryResponse> {


    override fun onError(
        errorCode: Long,
        msg: String,
        extra: Any?,
        data: ByteArray?,
    ) {
        // A null extra ends here, and an extra of any type other than SendExtra is also ignored,
        // so only requests sent with a SendExtra get error handling.
        extra ?: return
        if (extra is SendExtra) {
            LogUtil.logError("==> error, errorCode:$errorCode, msg:$msg, extra:$extra")
            // The raw error bytes go along unchanged, so ConversationSentErrorConverter can read
            // the server's payload.
            coroutine.runIoThread {
                processSendError(errorCode, extra, data = data)
            }
        }
    }


    override fun onResponse(
        code: Long,
        data: MsgMessageToQueryResponse?,
        hasNext: Boolean,
        extra: Any?,
    ) {
        LogUtil.logVerbose("==> success, code=$code  $data, hasNext:$hasNext, extra:$extra")
        // Without both a body and an extra there is nothing to match the response to, so it is
        // dropped.
        if (data == null || extra == null) return
        if (extra is SendExtra) {
            coroutine.runIoThread {
                // Fid 32771 only reaches handleSendAck. Fids 513 and 32778 go through the code
                // switch. Other fids, and codes other than 205, 424, 428 and 200, cause no action
                // here, and nothing here removes their sending mid.
                if (extra.requestFid == 32771) {
                    handleSendAck(code, extra)
                } else if ((513 == extra.requestFid || 32778 == extra.requestFid)) {
                    when (code) {
                        205L -> {
                            processEncryptedSend(code, extra, data)
                        }

                        424L -> {
                            // Code 424 passes the response's status on to the converter as its
                            // extra value.
                            processSendError(
                                code,
                                extra,
                                data.status,
                                null
                            )
                        }

                        428L -> {
                            // Code 428 is acted on only for group chat types; for other types the
                            // response is dropped.
                            if (ConversationHelper.isGroupChat(extra.qid.type)) {
                                processSendMessageAnonymous(code, extra, data)
                            }
                        }

                        200L -> {
                            processSendMessageSuccess(extra, data)
                            // Runs after the success path, so the row is already updated before a
                            // differing server encryption value is recorded.
                            handleEncryptionChange(extra, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a 205 reply can be resent and with which encryptType. Synchronized, so two
     * replies on the IO thread cannot interleave retry increments. Worked case: mt.encryptType 1,
     * server multiends 0 and encryptionValue 1, session version equal to encrypt.ver, hasSession
     * false and querySession true, so the message is resent as type 1. If the server instead
     * answers encryptionValue 2, the message is resent as type 2 with no key check.
     */
    @WorkerThread
    @Synchronized
    private fun processEncryptedSend(
        rspCode: Long,
        extra: SendExtra,
        data: MsgMessageToQueryResponse,
    ) {
        LogUtil.logInfo("==> code:$rspCode\n extra:$extra\n data:$data")
        val mt = IdUtils.decodeMt(extra.content.mt)
        // resendWithMessageType adds one to retry on each resend, so the fourth 205 for the same
        // message becomes a send error.
        if (extra.retry >= 3) {
            processSendError(rspCode, extra)
            return
        }

        //如果是多设备加密，不允许降级为普通加密
        if (4 == data.encrypt.encryptionValue
            || 8 == data.encrypt.encryptionValue
        ) {
            // Server values 4 and 8 are adopted as they are, whatever encryptType the message was
            // first sent with.
            resendWithMessageType(extra, mt, data.encrypt.encryptionValue)
            return
        }

        // True when the locally stored session version for this type and peer equals the version
        // the server negotiated.
        var lastVersionComparison = false
        if (1 == mt.encryptType) {
            lastVersionComparison =
                messageProcessor.secretManager.getSessionVersion(1, extra.qid.id) == data.encrypt.ver

            //从服务器协商结果来判断非多端加密
            val canResendFirst =
                data.encrypt.multiends == 0 && data.encrypt.encryptionValue == mt.encryptType
            // The server agrees on the type. On a version mismatch only a cached key
            // (querySession) allows a resend; on a match an active session (hasSession) is tried
            // first, then a cached key. If neither is there, the send fails.
            if (canResendFirst) {
                if (!lastVersionComparison) {
                    //判断sdk中是否存在对应版本的缓存key
                    if (messageProcessor.secretManager.querySession(1, extra.qid.id)) {
                        resendWithMessageType(extra, mt, 1)
                    } else {
                        processSendError(rspCode, extra)
                    }
                } else if (lastVersionComparison) {
                    val isEncryptSession = messageProcessor.secretManager.hasSession(1, extra.qid.id)
                    if (isEncryptSession) {
                        resendWithMessageType(extra, mt, 1)
                    } else {
                        val isCached = messageProcessor.secretManager.querySession(1, extra.qid.id)
                        if (isCached) {
                            resendWithMessageType(extra, mt, 1)
                        } else {
                            processSendError(rspCode, extra)
                        }
                    }
                } else {
                    processSendError(rspCode, extra)
                }
            } else {
                //服务器协商结果不符，切换为多端加密后重发
                resendWithMessageType(extra, mt, 2)
            }
        } else if (2 == mt.encryptType) {
            // Same decision for type 2, except that agreement here needs multiends to be non-zero.
            lastVersionComparison =
                messageProcessor.secretManager.getSessionVersion(2, extra.qid.id) == data.encrypt.ver

            //从服务器协商结果来判断多端加密
            val canResendFirst =
                data.encrypt.multiends != 0 && data.encrypt.encryptionValue == mt.encryptType
            if (canResendFirst) {
                if (!lastVersionComparison) {
                    //判断sdk中是否存在对应版本的缓存key
                    if (messageProcessor.secretManager.querySession(2, extra.qid.id)) {
                        resendWithMessageType(extra, mt, 2)
                    } else {
                        processSendError(rspCode, extra)
                    }
                } else if (lastVersionComparison) {
                    val isEncryptSession =
                        messageProcessor.secretManager.hasSession(2, extra.qid.id)
                    if (isEncryptSession) {
                        resendWithMessageType(extra, mt, 2)
                    } else {
                        val isCached =
                            messageProcessor.secretManager.querySession(2, extra.qid.id)
                        if (isCached) {
                            resendWithMessageType(extra, mt, 2)
                        } else {
                            processSendError(rspCode, extra)
                        }
                    }
                } else {
                    processSendError(rspCode, extra)
                }
            } else {
                //服务器协商结果不符，切换为单端加密后重发
                resendWithMessageType(extra, mt, 1)
            }
        }
    }

    /**
     * Clears the sending mid and sets the FTS status to 2 for the local hash. While the processor
     * is running, only the converter is called. Otherwise the open chat's listeners get rspCode,
     * or the chats list gets a failed result, and then the converter gets status as well. The
     * defaults -1 and null are for callers that have no server status or bytes.
     */
    @WorkerThread
    private fun processSendError(
        rspCode: Long,
        extra: SendExtra,
        status: Long = -1L,
        data: ByteArray? = null,
    ) {
        messageProcessor.removeSendingMid(extra.localMid.hash)
        FtsHelper.updateFtsStatus(extra.qid.type, extra.localMid.hash, 2)
        if (messageProcessor.isRunning()) {
            ConversationSentErrorConverter.handleSendError(rspCode, extra.qid.type, extra.qid.id, bytes = data)
            return
        }
        ThreadUtils.postToUiThread {
            if (messageProcessor.canRecall(extra.qid.type, extra.qid.id)) {
                val listeners = messageProcessor.getUiListeners(extra.qid.checksum)
                listeners?.forEach {
                    it.onMessageSentStatus(rspCode, extra.localMid.hash)
                }
            } else {
                messageProcessor.recordObservable.onRecordSendResult(
                    extra.qid,
                    false,
                    extra.localMid.hash
                )
            }
        }
        ConversationSentErrorConverter.handleSendError(rspCode, extra.qid.type, extra.qid.id, extra = status, bytes = data)
    }


    /**
     * Acts only on code 200 in a private chat: listeners of the open conversation get
     * onMessageDeleted for the local hash. Any other code or chat type does nothing.
     */
    @WorkerThread
    private fun handleSendAck(
        rspCode: Long,
        extra: SendExtra,
    ) {
        if (rspCode == 200L && ConversationHelper.isPrivateChat(extra.qid.type)) {
            ThreadUtils.postToUiThread {
                val listeners = messageProcessor.getUiListeners(extra.qid.checksum)
                listeners?.forEach {
                    it.onMessageDeleted(extra.localMid.hash)
                }
            }
        }
    }

    /**
     * Only type-one conversations that carry encrypt info are handled. A non-zero server
     * encryptionValue that differs from the one sent is saved; for example, a message sent with
     * encryptType 1 and answered with 2 saves 2 for that qid.
     */
    private fun handleEncryptionChange(
        extra: SendExtra,
        data: MsgMessageToQueryResponse,
    ) {
        if (!extra.qid.isTypeOne()) {
            return
        }
        if (data.encrypt == null) {
            return
        }
        val mt = IdUtils.decodeMt(extra.content.mt)
        if (data.encrypt.encryptionValue != 0 && data.encrypt.encryptionValue != mt.encryptType) {
            ConversationHelper.saveRecommendEncryptType(
                extra.qid,
                data.encrypt.encryptionValue
            )
        }
    }

    /**
     * Swaps the local temporary id for the server mid in the stored row and FTS, then tells the
     * UI. Synchronized with the other retry and success handlers on this instance.
     */
    @WorkerThread
    @Synchronized
    private fun processSendMessageSuccess(extra: SendExtra,
                                          data: MsgMessageToQueryResponse) {
        tryLogOnly {
            val status = data.status
            // When the bit with value 2 is set in status, refresh_auto_reply is posted with false.
            // tryLogOnly logs any exception instead of letting it stop the rest of the success
            // handling.
            if (status and 2L > 0L) {
                LogUtils.d("自动回复关闭")
                BusProxy.post("refresh_auto_reply", false, true)
            }
        }
        messageProcessor.removeSendingMid(extra.localMid.hash)
        var msgPayload: MessagePayload? = null


        // The server mid carries the final id and the time; the bytes are stored in the row and
        // the parsed form gives time and idType.
        val midBytes = data.mid.toByteArray()
        val mid = Mid.parse(midBytes)

        if (extra.qid.isTypeOne() || extra.qid.isTypeTwo()) {
            if (extra.qid.isTypeOne() && extra.payload != null) {
                messageProcessor.removeSendingMid(extra.localMid.hash)
                // A type-one send that carries a payload and used fid 32778 writes a recall-all
                // notice instead of updating a row, and it returns before any UI notice in this
                // method.
                if (32778 == extra.requestFid) {
                    processRecallAllMessage(mid, extra)
                    return
                }
            }
            // The old key is read before row.key is replaced, and both are handed to
            // updateSingleFts. If no row matches the local hash, msgPayload stays null and the
            // listeners get a null payload.
            val row = Dao.conversationSingleDao?.getByHash(extra.localMid.hash)
            if (row != null) {
                val pkgKey = row.key
                row.sendStatus = 0
                row.mid = midBytes
                row.key = IdUtils.packKey(midBytes)
                row.timestamp = mid.time
                FtsHelper.updateSingleFts(pkgKey, row)
                val content = row.toMessageContentWorkerThread(true)
                msgPayload = MessagePayload.create(extra.qid, content)
            }
            // A local auto reply is added only for type one, when reply text is present and
            // metaFlag has no encrypt flag.
            if (extra.qid.isTypeOne() &&
                (data.reply?.txt?.isNotEmpty() == true && !ConversationHelper.hasEncryptFlag(
                    extra.metaFlag
                ))
            ) {
                saveAutoReply(mid.time, extra.qid, data)
            }
            // A customer-service enter notice is written only for type two when the mid has idType
            // 2, cs is present and bit 1 of cs.flags is set.
            if (extra.qid.isTypeTwo()
                && mid.idType == 2
                && data.hasCs()
                && data.cs.flags and 1 > 0
            ) {
                sendCsEnterNotify(mid, extra, data)
            }
            messageProcessor.removeSendingMid(extra.localMid.hash)
        } else if (extra.qid.isTypeThree()) {//大群聊
            // For isGroupFromService mids the large-group last time is moved to the mid's time.
            // The sending mid was already removed earlier in this method.
            val isSpecial = ConversationHelper.isGroupFromService(mid)
            if (isSpecial) {
                LargeGroupOfflineCountTable.ioUpdateLastTime(extra.qid.id, mid.time)
            } else {
                messageProcessor.removeSendingMid(extra.localMid.hash)
            }
            // Same row and FTS update as the single-chat branch, but through the group DAO and
            // updateGroupFts.
            val row = Dao.conversationGroupDao?.getByHash(extra.localMid.hash)
            if (row != null) {
                val pkgKey = row.key
                row.sendStatus = 0
                row.mid = midBytes
                row.key = IdUtils.packKey(midBytes)
                row.timestamp = mid.time
                FtsHelper.updateGroupFts(pkgKey, row)
                val content = row.toMessageContentWorkerThread(true)
                msgPayload = MessagePayload.create(extra.qid, content)
            }
        }


        // While the processor is running, the row is updated but no UI notice is posted.
        if (messageProcessor.isRunning()) {
            return
        }

        // Parsed again here so the UI lambda has its own Mid to pass to listeners and the records
        // list.
        val newMid = Mid.parse(midBytes)
        ThreadUtils.postToUiThread {
            if (messageProcessor.canRecall(extra.qid.type, extra.qid.id)) {
                val listeners = messageProcessor.getUiListeners(extra.qid.checksum)
                listeners?.forEach {
                    it.onMessageSentStatus(200L, extra.localMid.hash, newMid, msgPayload)
                }
            }
            // The chats list follows the send too, whether a chat page shows it or not.
            messageProcessor.recordObservable.onRecordSendResult(
                extra.qid,
                true,
                extra.localMid.hash,
                newMid
            )
        }
    }


    /**
     * Saves the server's auto reply as a received text message of type 50004, stamped one unit
     * after the sent message: a send at time 1000 gives a reply mid at 1001, so the reply sorts
     * after it. The row goes into the single DAO. An open chat gets onMessagesAdded; otherwise the
     * chats list gets a RecordPayload built from the reply.
     */
    @WorkerThread
    private fun saveAutoReply(
        time: Long,
        qid: Qid,
        data: MsgMessageToQueryResponse,
    ) {
        val ts = time + 1
        val midBytes = IdUtils.encodeMid(ts, qid.id, ApiDelegate.getUid(), qid.type)
        val mid = Mid.parse(midBytes)
        val autoContent = data.reply.txt
        val autoMessageContent = MessageContent(
            qid.id,
            null,
            mid.original,
            mid.hash,
            true,
            0,
            time = mid.time,
            type = 50004,
            direction = MsgDirection.RECEIVED.ordinal,
            textMsgContent = autoContent
        )

        //准备要本地保存的数据
        val database = ConversationDatabase(
            qid = qid,
            key = mid.hash,
            mid = mid.original,
            toUid = ApiDelegate.getUid(),
            fromUid = qid.id,
            mt = ConversationHelper.buildMt(qid, 1).id,
            type = 50004,
            timestamp = mid.time
        )
        // The reply text is stored on the row as well as in the UI content, so it is still there
        // after a reload.
        database.textContent = autoContent
        Dao.conversationSingleDao?.insert(database.toSingleTable())

        qid.let { target ->
            if (messageProcessor.canRecall(target.type, target.id)) {
                ThreadUtils.runOnUiThread {
                    val listeners = messageProcessor.getUiListeners(target.checksum)
                    listeners?.forEach {
                        it.onMessagesAdded(
                            MessagePayload.create(target, autoMessageContent)
                        )
                    }
                }
            } else {
                val payload = RecordPayload.createFromQid(target, autoMessageContent)
                // The unread count comes from the conversation list DAO; without that DAO it is 0.
                payload.count = Dao.conversationListDao?.getUnreadCountBlocking(target.checksum) ?: 0
                payload.isTop = TopGetter.isTop(target)
                payload.isMute = MuteConfigGetter.isMutedById(target.id)
                payload.lastDisplay = autoContent
                payload.user = UserCache.getUserSync(target.id)
                payload.lastTime = mid.time
                payload.lastFromId = target.id

                ThreadUtils.runOnUiThread {
                    messageProcessor.recordObservable.onRecordPayload(payload)
                }
            }
        }

    }

    /**
     * Writes a local notification of type 50001 one unit after the server mid, holding the
     * customer-service name, or an empty name when none is sent. Its content bytes are the Gson
     * JSON of the notice meta. An open chat gets onMessagesAdded.
     */
    @WorkerThread
    private fun sendCsEnterNotify(
        mid: Mid,
        extra: SendExtra,
        data: MsgMessageToQueryResponse,
    ) {
        val qid = extra.qid

        val midBytes = IdUtils.encodeMid(mid.time + 1, qid.id, ApiDelegate.getUid(), qid.type)
        val qmid = Mid.parse(midBytes)
        val csNotifyMeta = CsEnterNotifyMeta(
            data.cs?.cs?.name ?: ""
        )
        val mc = MessageContent(
            qid.id,
            null,
            qmid.original,
            qmid.hash,
            true,
            0,
            time = qmid.time,
            type = 50001,
            notification = NotificationContainer(csNotifyMeta.convertMeta(), csNotifyMeta.toNotificationString())
        )
        //准备要本地保存的数据
        val database = ConversationDatabase(
            qid = qid,
            key = qmid.hash,
            mid = midBytes,
            toUid = qmid.tid,
            fromUid = qmid.fid,
            type = 50001,
            mt = 50001,
            timestamp = qmid.time,
            messageContent = GsonUtils.toJson(csNotifyMeta.convertMeta()).toByteArray(),
            sendStatus = 0
        )
        // Stored with sendStatus 0, because this entry is made only on this device.
        Dao.conversationSingleDao?.insert(database.toSingleTable())

        qid.let { target ->
            if (messageProcessor.canRecall(target.type, target.id)) {
                ThreadUtils.runOnUiThread {
                    val listeners = messageProcessor.getUiListeners(target.checksum)
                    listeners?.forEach {
                        it.onMessagesAdded(
                            MessagePayload.create(target, mc)
                        )
                    }
                }
            }
        }

        // Unlike saveAutoReply, the chats list gets this notice even when the chat page is open.
        qid.let { target ->
            val payload = RecordPayload.createFromQid(target, mc)
            payload.count = Dao.conversationListDao?.getUnreadCountBlocking(target.checksum) ?: 0
            payload.isTop = TopGetter.isTop(target)
            payload.isMute = MuteConfigGetter.isMutedById(target.id)
            payload.lastDisplay = csNotifyMeta.toNotificationString()
            payload.user = UserCache.getUserSync(target.id)
            payload.lastTime = qmid.time
            payload.lastFromId = target.id

            ThreadUtils.runOnUiThread {
                messageProcessor.recordObservable.onRecordPayload(payload)
            }
        }

    }


    /**
     * Stores a recall-all notice under the server mid with negotiationStatus 3. It keeps the
     * payload's bilateral recall key and saves the row first. Then it clears bilateralRecallKey on
     * every row that queryBilateralRecallNeedNoticeIo returns for this peer and writes them all
     * back. The caller only comes here when extra.payload is non-null, which the !! relies on.
     */
    @WorkerThread
    private fun processRecallAllMessage(
        midEntity: Mid,
        extra: SendExtra,
    ) {

        val messagePayload = extra.payload!!

        //准备要本地保存的数据
        val serverNotify = RecallAllMessageMeta(
            0L,
            false,
            NotificationUser(messagePayload.conversationId, messagePayload.message.user?.nickname ?: "", messagePayload.message.user?.showName ?: ""),
            null,
            negotiationStatus = 3
        )
        // The row is stored under the payload's conversation, while the UI routing below uses
        // extra.qid.
        val qid = Qid(messagePayload.conversationType, messagePayload.conversationId)
        val database = ConversationDatabase(qid, midEntity.hash, midEntity.original, midEntity.fid, midEntity.tid, 50001, 0, timestamp = midEntity.time)
        database.messageContent = serverNotify.convertMeta().serialize().toByteArray()
        database.sendStatus = 0
        database.bilateralRecallStatus = 3
        database.bilateralRecallKey = messagePayload.message.bilateralRecallKey
        database.save()
        Dao.conversationSingleDao?.run {
            queryBilateralRecallNeedNoticeIo(qid.id).apply {
                forEach {
                    it.bilateralRecallKey = null
                }
                apply {
                    Dao.conversationSingleDao?.updateAll(this)
                }
            }

        }

        // Built from the saved row, so the listeners see the same content and status as storage.
        val messageContent = database.toMessageContent(true)
        val payload = MessagePayload.create(qid, messageContent)

        ThreadUtils.postToUiThread {
            // An open chat receives the notice as a new message; otherwise the chats list gets a
            // success result keyed by the local hash and the server mid.
            if (messageProcessor.canRecall(extra.qid.type, extra.qid.id)) {
                val listeners = messageProcessor.getUiListeners(extra.qid.checksum)
                listeners?.forEach {
                    it.onMessageReceived(payload)
                }
            } else {
                messageProcessor.recordObservable.onRecordSendResult(
                    extra.qid,
                    true,
                    extra.localMid.hash,
                    midEntity
                )
            }

        }

    }

    /**
     * Raises retry by one, keeps the message type but packs the given encryptType into mt, stores
     * it as the recommended type for the qid and sends the same SendExtra again. The retry check
     * in processEncryptedSend reads this counter.
     */
    @WorkerThread
    private fun resendWithMessageType(extra: SendExtra, mt: Mt, encryptType: Int) {
        ++extra.retry
        //按服务器确认的加密类型重发
        extra.content = extra.content.toBuilder().setMt(
            IdUtils.packMt(
                encryptType,
                mt.msgType
            )
        ).build()
        ConversationHelper.saveRecommendEncryptType(extra.qid, encryptType)
        messageProcessor.sendMessage(extra)
    }

    /**
     * Group listeners get the anonymous info first. The retry check uses the value before the
     * increment: with retry 3 it fails, and the counter becomes 4. A null name pair from
     * AnonymousUtils also ends in a send error. Otherwise the meta gets the anonymous hash and
     * name, the group row's identity is updated and the message is resent.
     */
    @WorkerThread
    @Synchronized
    private fun processSendMessageAnonymous(
        rspCode: Long,
        extra: SendExtra,
        data: MsgMessageToQueryResponse,
    ) {
        messageProcessor.getGroupListeners(extra.qid.id)?.forEach {
            it.onGroupMemberAdded(data.anonymous)
        }
        val retry = extra.retry++
        if (retry >= 3) {//最多重发3次
            processSendError(rspCode, extra, -1, null)
            return
        }
        extra.anonymous = data.anonymous
        val stringIntPair = AnonymousUtils.getAnonymousName(messageProcessor.userId, data.anonymous)
        if (stringIntPair == null) {
            processSendError(rspCode, extra, -1, null)
            return
        }
        // A meta that cannot be parsed gives null, so content is left unchanged, yet the row is
        // still updated and the message is still resent.
        val meta = tryLogOrNull { MsgMetaInfo.parseFrom(extra.content.mm) }
        val info = meta?.let {
            MsgMetaInfo.newBuilder(it).setAnonymous(
                AnonymousInfo.newBuilder().setHash(stringIntPair.second.toLong()).setName(stringIntPair.first)
            ).build()
        }
        if (info != null) {
            extra.content =
                PbMsg.MsgMessageContent.newBuilder(extra.content).setMm(info.toByteString()).build()
        }
        Dao.conversationGroupDao?.updateAnonymousIdentity(extra.localMid.hash, stringIntPair.second.toLong(), stringIntPair.first)
        messageProcessor.sendMessage(extra)
    }


}
