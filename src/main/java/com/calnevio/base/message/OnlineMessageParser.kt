/*
 * Takes incoming socket message packages and routes each kind to its handler. Chat messages are
 * parsed on a lazily created cached thread pool: they are decrypted, run through an interceptor
 * chain, stored and indexed, then a receipt is sent and the results go to UI listeners on the main
 * thread. VoIP events are chosen by a four-byte event code and passed to the call proxy and an
 * optional listener. Receipt statuses update storage first, and they touch the main thread and
 * acknowledge recalls only when notice is set and the proxy is not running. Mute level and the
 * notice and shake settings decide whether a delivery ends in a notification, a vibration or
 * nothing.
 */
package com.calnevio.base.message

import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.dorlarix.basic.constans.RTCConstants
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.database.entity.RemindTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.ifeatures.VoIpServiceEventListener
import com.calnevio.base.message.intercept.CompositeInterceptor
import com.calnevio.base.message.intercept.EventMessageInterceptor
import com.calnevio.base.message.intercept.RiskWordsInterceptor
import com.dorlarix.basic.bean.CallInitDataBean
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.proxy.SingleCallProxy
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.google.protobuf.ByteString
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import java.util.concurrent.ExecutorService
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消息解析器
 */
object OnlineMessageParser : CoroutineTask() {

    /**
     * Listeners always get the payloads first, whatever the mute setting, and the alert gating
     * below only decides whether a notification or vibration follows. For a type-three qid a mute
     * level of 2 silences everything, and a positive level silences only messages without an at
     * value: level 1 with at=5 passes, level 1 with at=0 returns. For other types any positive
     * level silences.
     */
    @MainThread
    private fun notifyMessagesReceived(
        iProxy: IConversationProxy<ConversationUiListener>,
        qid: Qid,
        selfSend: Boolean,
        at: Long,
        payloads: List<MessagePayload>
    ) {
        // Listeners are looked up by the qid checksum; a null result means nobody is registered
        // and no delivery happens.
        val listeners = iProxy.getUiListeners(qid.checksum)
        listeners?.forEach { it.onMessageReceived(*payloads.toTypedArray()) }
        if (selfSend || !SpHoldHelper.isAllowNotice()) return
        val muteLevel = MuteConfigGetter.getMuteLevel(qid.checksum)
        if (qid.isTypeThree()) {
            if (2 == muteLevel) return
            if (at > 0 && 2 == muteLevel) return
            if (at <= 0 && muteLevel > 0) return
        }
        else {
            if (muteLevel > 0) return
        }
        // In the background the only alert is a notification with empty title and text; the
        // vibration path below is reached only in the foreground.
        if (AppLifecycleObserver.isInBackground) {
            iProxy.notification?.notify(qid.type, qid.id, "", "", true)
            return
        }
        // The listeners are fetched again rather than reused, so the foreground count reflects the
        // registrations at this point.
        val currentlyListeners = iProxy.getUiListeners(qid.checksum)
        // Vibration happens only when no listener for this key reports isInForeground().
        val foregroundCount = currentlyListeners?.filter { it.isInForeground() }?.size ?: 0
        if (0 == foregroundCount && SpHoldHelper.isAllowShake()) iProxy.notification?.vibrate()
    }

    /**
     * The record observable receives the payload before any gating, so the conversation list
     * updates even when the alert is muted or self-sent. The mute rules match
     * notifyMessagesReceived: for a type-three qid level 2 always silences and level 1 silences
     * unless at is positive.
     */
    private fun notifyRecordReceived(
        iProxy: IConversationProxy<ConversationUiListener>,
        payload: RecordPayload,
        qid: Qid,
        selfSend: Boolean,
        at: Long
    ) {
        iProxy.recordObservable.onRecordPayload(payload)
        if (!selfSend && SpHoldHelper.isAllowNotice())
        {
            val muteLevel = MuteConfigGetter.getMuteLevel(qid.checksum)
            if (qid.isTypeThree())
            {
                if (2 == muteLevel) return
                if (at > 0 && 2 == muteLevel) return
                if (at <= 0 && muteLevel > 0) return
            }
            else
            {
                if (muteLevel > 0) return
            }
            // When AppUtils.isAppForeground() holds and the app is in the foreground, only a vibration is
            // possible, gated by the shake setting. Every other case posts a notification.
            if (AppUtils.isAppForeground() && !AppLifecycleObserver.isInBackground)
            {
                if (!SpHoldHelper.isAllowShake()) return
                iProxy.notification?.vibrate()
            }
            else
            {
                iProxy.notification?.notify(qid.type, qid.id, "", "", true)
            }
        }
    }

    /**
     * Runs on the parsing thread and finishes with a hop to the UI thread. Contents from
     * messageList come before those of hookedMessageList. When isConversation is true, every entry
     * becomes a MessagePayload for the open chat. Otherwise a single record payload is built for
     * the conversation list, remind rows are written, and then the record is posted.
     */
    @WorkerThread
    private fun dispatchMessages(
        iProxy: IConversationProxy<ConversationUiListener>,
        isConversation: Boolean,
        isSelfSend: Boolean,
        appointHash: Long,
        onlyRemindMe: Boolean,
        qid: Qid,
        mid: Mid,
        messageList: List<ConversationDatabase>,
        hookedMessageList: List<ConversationDatabase>
    ) {
        val contentList = mutableListOf<MessageContent>()
        messageList.forEach {
            contentList.add(it.toMessageContentDefault())
        }
        hookedMessageList.forEach {
            contentList.add(it.toMessageContentDefault())
        }
        if (isConversation)
        {
            val payloadList: List<MessagePayload> = contentList.map {
                MessagePayload.create(qid.type, qid.id, it)
            }
            // The payload list is built on the worker thread, so only the listener calls run on
            // the UI thread.
            ThreadUtils.runOnUiThread {
                notifyMessagesReceived(iProxy, qid, isSelfSend, appointHash, payloadList)
            }
        }
        else
        {
            val peerUser = ConversationHelper.getUserByMid(mid)
            // The user-info request is queued, but this record is still built with a null peer
            // user.
            if (null == peerUser) ContactQuerier.enqueueUserInfos(qid.isTypeTwo(), true, ConversationHelper.getDisplayUid(mid))
            // The first entry of messageList, or of hookedMessageList when messageList is empty,
            // shapes the record payload.
            val firstMessage = messageList.firstOrNull() ?: hookedMessageList.firstOrNull() ?: return
            // The remind hash passed in as appointHash is carried into the record, and
            // notifyRecordReceived later uses it as the at value for its mute check.
            val recordPayload = firstMessage.toRecordPayload(null, peerUser, appointHash, onlyRemindMe)
            // A zero count for a message from someone else is raised to one, and the stored unread
            // counter is incremented to match. For example, count 0 from a peer gives one database
            // increment and count=1 in the payload.
            if (0 == recordPayload.count && !isConversation && !isSelfSend)
            {
                Dao.getConversationListDao()?.updateUnreadCountIncreaseIoThread(qid.checksum)
                recordPayload.count = 1
            }

            // Only messageList entries can add remind rows, and only when the message is flagged
            // remindMe and the whole batch is remind-only. Each insert blocks this worker thread.
            messageList.forEach {
                if (it.remindMe && onlyRemindMe)
                {
                    val remindTable = RemindTable(it.qid.checksum, it.key, it.fromUid, it.timestamp)
                    Dao.getRemindDao()?.insertBlocking(remindTable)
                }
            }
            ThreadUtils.runOnUiThread {
                notifyRecordReceived(iProxy, recordPayload, qid, isSelfSend, appointHash)
            }
        }
    }

    /**
     * The caller passes its canRecall result as isConversation. Group chats never get a receipt
     * here, and the raw mid bytes are returned to the server unchanged.
     */
    private fun sendReceipt(
        iProxy: IConversationProxy<ConversationUiListener>,
        isConversation: Boolean,
        isBurnMessage: Boolean,
        qid: Qid,
        mid: ByteArray
    ) {
        // While not running and active, only non-group chats get a receipt. It is Read only when
        // the message is not burn-after-reading, some listener isInForeground, and an unlock password
        // check is needed; otherwise it is Received.
        if (iProxy.isRunning().not() && isConversation) {
            if (!ConversationHelper.isGroupChat(qid.type) && isConversation) {
                val listeners = iProxy.getUiListeners(qid.checksum)
                // A null listener list counts as zero foreground listeners, which leads to a
                // Received receipt.
                val foregroundCount = listeners?.filter { it.isInForeground() }?.size ?: 0
                if (isBurnMessage || foregroundCount <= 0 || !SpUserHelper.needsUnlockPwdCheck())
                    iProxy.receiptMsgStatus(qid.type, qid.id, PbMsg.MsgReceiptStatus.MRS_Received, mid)
                else
                    iProxy.receiptMsgStatus(qid.type, qid.id, PbMsg.MsgReceiptStatus.MRS_Read, mid)
            }
        } else {
            // Otherwise every non-group chat is acknowledged with Received.
            if (!ConversationHelper.isGroupChat(qid.type))
                iProxy.receiptMsgStatus(qid.type, qid.id, PbMsg.MsgReceiptStatus.MRS_Received, mid)
        }
    }

    /**
     * Runs on the thread pool for one package. It validates the message id, decrypts, derives the
     * qid, lets the interceptors claim or add messages, then parses, stores and indexes what is
     * left, sends a receipt, and dispatches. Parse failures are logged inside the try, and the
     * receipt and dispatch still run with whatever lists were collected.
     */
    private fun parseAndProcessMessage(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        val msgToEvent = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
        val rawMsg = msgToEvent.msg ?: return
        val midBuf = rawMsg.mid.toByteArray()
        // Messages whose id is empty or has an invalid length are dropped before any decryption or
        // storage.
        if (midBuf.isNullOrEmpty() || !IdUtils.isValidLength(midBuf.size)) return

        val mid: Mid = Mid.parse(midBuf)
        LogUtil.logDebug("==> Mid:$mid")
        val decResult = iProxy.secretManager.decryptMessage(rawMsg)
        val recMsg: PbMsg.MsgMessageContent = decResult.content
        val idType: Int = ProtoConvert.convertIdType(mid.idType)
        val meta = IdUtils.decodeMt(recMsg.mt)
        // isConversation is the group-chat test here, and it chooses between remind-hash handling
        // and per-user handling below.
        val isConversation: Boolean = ConversationHelper.isGroupChat(idType)
        // A message counts as self-sent when the sender uid inside the mid equals the local user's
        // uid.
        val isSelfSend = ConversationHelper.getSelfUid() == mid.fid
        val targetId: Long = ConversationHelper.getChatId(mid)
        val qid = Qid(idType, targetId)
        var remindHash: Long = 0
        var onlyRemindMe = false
        var isBurnMessage = false
        val hookedMessageList = mutableListOf<ConversationDatabase>()
        val newMessageList = mutableListOf<ConversationDatabase>()
        // The interceptor result can add to both lists even when it does not intercept; a null
        // list adds nothing.
        val intercepted = interceptors.intercept(decResult, meta, mid, qid)
        intercepted.hookedMessageList?.let { hookedMessageList.addAll(it) }
        intercepted.newMessageList?.let { newMessageList.addAll(it) }
        // The canRecall result, not the group test, drives the receipt, the unread update and the
        // choice of dispatch path.
        val isActive = iProxy.canRecall(idType, targetId)
        if (!intercepted.intercepted) {
            try {
                val parseResult = MessageParser.parseDecrypted(decResult, true)
                // The parsed entry is appended after any hooked entries from the interceptors, so
                // it shapes the record payload only when no interceptor supplied a hooked message.
                hookedMessageList.add(parseResult.db)
                onlyRemindMe = if (isConversation) {
                    remindHash = parseResult.remindHash
                    parseResult.onlyRemindMe
                } else {
                    if (parseResult.updateUser) {
                        val userId = mid.fid
                        val isGroupMention = 200 == mid.idType
                        ContactQuerier.enqueueUserInfos(isGroupMention, false, userId)
                    }
                    isBurnMessage = ConversationHelper.hasBurnFlag(parseResult.db.metaFlags) || parseResult.db.burnSeconds > 0
                    // For encrypt types 4 or 8 from others, bit 0x10000 is OR-ed into the stored
                    // user's category, which keeps the other bits, and the cache is refreshed. A
                    // user missing from the database is left alone.
                    if ((4 == meta.encryptType || 8 == meta.encryptType) && !isSelfSend) {
                        val user = Dao.getUserDao()?.getByUid(targetId)
                        if (null != user) {
                            user.category = user.category or 0x10000
                            UserCache.putUser(targetId, user)
                        }
                    }
                    if (ConversationHelper.isPrivateChat(idType)) {
                        FriendOnlinePoster.recordActivity(targetId)
                        FriendOnlinePoster.setTypingStamp(targetId, mid.time)
                    }
                    false
                }
                // Both lists are indexed for full-text search before the conversation row is
                // updated.
                hookedMessageList.forEach { it.saveToFts() }
                newMessageList.forEach { it.saveToFts() }
                // unread count only grows for messages from others in an inactive conversation
                parseResult.db.updateConversation(qid, !(isActive || isSelfSend))
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        } else {
            hookedMessageList.forEach { it.saveToFts() }
            newMessageList.forEach { it.saveToFts() }
            // Intercepted messages never take the burn or remind-only paths in the receipt and
            // dispatch steps.
            isBurnMessage = false
            onlyRemindMe = false
        }
        // The receipt goes out before dispatch, including for intercepted messages and after a
        // caught parse failure.
        sendReceipt(iProxy, isActive, isBurnMessage, qid, mid.original)
        ConversationMessageProcessor.getInstance().handleMid(mid)
        if (hookedMessageList.isNotEmpty() || newMessageList.isNotEmpty()) {
            // The hooked list fills dispatchMessages' messageList parameter and the new list fills
            // its hooked parameter, so only hooked entries can create remind rows.
            dispatchMessages(iProxy, isActive, isSelfSend, remindHash, onlyRemindMe, qid, mid, hookedMessageList, newMessageList)
        }
    }

    /**
     * 消息回执
     */
    @WorkerThread
    internal suspend fun disposeStatusForOne(
        time: Long,
        tmpMid: Mid,
        midOrigin: ByteArray,
        status: PbMsg.MsgReceiptStatus,
        executor: PbTypes.GroupRole,
        notice: Boolean,
        iProxy: IConversationProxy<ConversationUiListener>,
        ufs: Int
    ) {
        // Storage work runs for every receipt. MessageParser records the status, private chats
        // mark friend activity, and groups update their last offline-count time. Main-thread work
        // and the recall acknowledgement happen only afterwards.
        val idType: Int = ProtoConvert.convertIdType(tmpMid.idType)
        // isSelf compares the sender uid with the proxy's currentConversationId.
        val isSelf = tmpMid.fid == iProxy.currentConversationId
        val targetId: Long = ConversationHelper.getChatId(idType, tmpMid.fid, tmpMid.tid)
        val qid = Qid.create(idType, targetId)
        val result = MessageParser.onReceiptStatus(time, tmpMid, status, executor, true, ufs)

        if (ConversationHelper.isPrivateChat(idType)) FriendOnlinePoster.recordActivity(targetId)
        if (ConversationHelper.isGroupChat(idType)) {
            val mid = Mid.parse(midOrigin)
            // The group time comes from the original mid bytes rather than from tmpMid.
            LargeGroupOfflineCountTable.updateLastTime(targetId, mid.time)
        }
        // Main-thread updates and the recall receipt happen only when notice is set and the proxy
        // is not running.
        if (!notice || iProxy.isRunning()) return

        // Non-recall statuses use the main-thread overload that takes the status. Recalls use the
        // overload that takes the parser result, and then reply with a Received receipt.
        if (PbMsg.MsgReceiptStatus.MRS_Recall != status) {
            withContext(Dispatchers.Main) {
                disposeStatusForOne(iProxy, idType, targetId, qid.checksum, tmpMid, status, isSelf)
            }
        } else {
            withContext(Dispatchers.Main) {
                disposeStatusForOne(iProxy, idType, targetId, qid.checksum, tmpMid, isSelf, result)
            }
            if (!ConversationHelper.isGroupChat(idType)) {
                ConversationMessageProcessor.getInstance().receiptMsgStatus(
                    idType,
                    targetId,
                    PbMsg.MsgReceiptStatus.MRS_Received,
                    midOrigin,
                    true,
                    false
                )
            } else {
                val groupInfo = GroupCache.getFromMemoryOrDisk(targetId)
                // The last receipt argument is true only when the cached group exists and its
                // isMiniGroup is false; a group missing from memory and disk yields false.
                val isLargeGroup = groupInfo?.isMiniGroup ?: true
                ConversationMessageProcessor.getInstance().receiptMsgStatus(
                    idType,
                    targetId,
                    PbMsg.MsgReceiptStatus.MRS_Received,
                    midOrigin,
                    true,
                    !isLargeGroup
                )
            }
        }
    }

    /**
     * VOIP 事件处理
     */
    fun handleVoipEvent(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>, voipListener: VoIpServiceEventListener?) {
        // Only packets with sid 1, mt 36 and a four-byte mm are handled, and the int in mm selects
        // the event. The mc bytes are parsed as a generic VoIP event for the call id and media
        // type, and some branches parse them again as their own event type. When the query info is
        // missing, the media value defaults to 2.
        val msgToEvent = PbMsg.EqMsgMessageToEvent.parseFrom(pack.body) ?: return
        val msg = msgToEvent.msg ?: return
        val msgMt = msg.mt
        if (1 == msg.sid && 36 == msgMt && 4 == msg.mm.size()) {
            val voipEvent: PbMsg.MsgMsgVoipEvent = PbMsg.MsgMsgVoipEvent.parseFrom(msg.mc)
            val query = voipEvent.query
            var videoCall = 2
            if (null != query) {
                val info = query.info
                if (null != info) {
                    videoCall = info.mediatypes
                }
            }
            val tempMidBuf = msg.mid.toByteArray()
            // An empty mid ends handling before any event code is read.
            if (tempMidBuf.isEmpty()) return
            val midByteArray = tempMidBuf
            // The call is keyed by the call id the event carries.
            val callId = voipEvent.query?.info?.callid ?: ""
            val eventMsg = msg.mm.toByteArray()
            // The code is read from offset 0 of the four-byte mm; codes other than those listed
            // are ignored.
            when (IdUtils.readInt(eventMsg, 0)) {
                1024 -> {
                    val voipAck: PbMsg.MsgVoipAckEvent = PbMsg.MsgVoipAckEvent.parseFrom(msg.mc)
                    voipListener?.onAck(voipAck)
                }

                1025 -> {
                    if (RTCConstants.p2pStatus != RTCConstants.P2pStatus.NONE) { // 如果正在通话，就是对方在打电话
                        // A call from the current peer is ignored and one from anyone else gets a
                        // busy reply; in both cases the listener is not told.
                        if (SingleCallProxy.getCurrentPeerId() != voipEvent.uid) SingleCallProxy.callBusy(voipEvent)
                        return
                    }
                    // The RTC flag is reset and the call info and auth are stored before the call
                    // is initialised. The listener is notified 150 ms later.
                    RTCConstants.rtcActive = false
                    val info = voipEvent.query.info
                    val auth = voipEvent.auth
                    RTCConstants.updateVoipInfo(info, auth)
                    SingleCallProxy.handleCallInit(CallInitDataBean(callId, voipEvent.uid, videoCall, false, msg.mc.toByteArray(), tempMidBuf))
                    UiUtil.runDelayed(150L) { voipListener?.onVoipEvent(voipEvent) }
                }

                1026 -> {
                    val voipAccept: PbMsg.MsgVoipAcceptEvent = PbMsg.MsgVoipAcceptEvent.parseFrom(msg.mc)
                    val voipCallId: String
                    // The first accept stores this call id for the call, and later accepts reuse
                    // the stored one.
                    if (SingleCallProxy.currentCallId.isEmpty()) {
                        SingleCallProxy.currentCallId = callId
                        voipCallId = callId
                    } else {
                        voipCallId = SingleCallProxy.currentCallId
                    }
                    // The approve flag of the accept query decides between agreeing and refusing
                    // in the call proxy.
                    SingleCallProxy.callAgreeOrRefuse(voipCallId, voipEvent.uid, videoCall, voipAccept.query.approve)
                    voipListener?.onAccept(voipAccept)
                }

                1027 -> {
                    val voipUpdate: PbMsg.MsgVoipUpdateSdpEvent = PbMsg.MsgVoipUpdateSdpEvent.parseFrom(msg.mc)
                    voipListener?.onUpdateSdp(voipUpdate)
                }

                1028 -> {
                    // A stored call id takes precedence over this message's call id when closing.
                    if (SingleCallProxy.currentCallId.isNotEmpty()) {
                        SingleCallProxy.closeCall(SingleCallProxy.currentCallId, voipEvent.uid, ApiDelegate.getUid(), videoCall, PbMeta.VoipCalledStatus.VCS_Cancel, false)
                    } else {
                        SingleCallProxy.closeCall(callId, voipEvent.uid, ApiDelegate.getUid(), videoCall, PbMeta.VoipCalledStatus.VCS_Cancel, false)
                    }
                    // The cancel body is parsed only when a listener exists; closeCall runs either
                    // way.
                    if (voipListener != null) {
                        val voipCancel: PbMsg.MsgVoipCancelCallEvent = PbMsg.MsgVoipCancelCallEvent.parseFrom(msg.mc)
                        voipListener.onCancelCall(voipCancel)
                    }
                }

                1029 -> {
                    if (voipListener != null) {
                        val voipUpdate: PbMsg.MsgVoipUpdateSetsQueryEvent = PbMsg.MsgVoipUpdateSetsQueryEvent.parseFrom(msg.mc)
                        voipListener.onUpdateSetsQuery(voipUpdate)
                    }
                }
            }
        }
    }

    /**
     * 公告消息
     */
    fun receivedAnnouncement(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        // Unlike the other receivers here, this one goes through runIoThreadTryCatchPrintTrack
        // rather than runIoThread.
        runIoThreadTryCatchPrintTrack { processAnnouncement(pack, iProxy) }
    }

    /**
     * The event interceptor is registered before the risk-words one, which fixes their order in
     * the chain. The init block must stay below this property, because Kotlin runs initializers in
     * textual order.
     */
    private val interceptors = CompositeInterceptor()

    init {
        interceptors.addInterceptor(EventMessageInterceptor())
        interceptors.addInterceptor(RiskWordsInterceptor())
    }

    /**
     * The pool is created on the first parseMessageAsync call and its threads get the MsgParser_
     * prefix. A cached pool can parse several packages on different threads at the same time.
     */
    private val threadPool: ExecutorService by lazy { AsyncTaskExecutors.newCachedExecutor("MsgParser_") }

    /**
     * 文本消息
     */
    fun parseMessageAsync(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        // Only chat messages use this pool; the other receivers hand their work to the base
        // class's IO runner.
        threadPool.execute { parseAndProcessMessage(pack, iProxy) }
    }

    /**
     * 双向其中一方删除消息
     */
    fun receivedMessageBrRecall(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        runIoThread { processMessageBrRecall(pack, iProxy) }
    }

    fun receiveBrRecallSwitch(event: PbMsg.MsgBilateralRecallSwitchQueryEvent, midBytes: ByteString) {
        runIoThread { handleBrRecallSwitch(event, midBytes) }
    }

    /**
     * 消息回执
     */
    fun receivedMessageStatus(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        runIoThread { processMessageStatus(pack, iProxy) }
    }

    /**
     * 推送/新闻消息
     */
    fun receivedNewsMessage(pack: Message.MessagePackage, iProxy: IConversationProxy<ConversationUiListener>) {
        runIoThread { processNewsMessage(pack, iProxy) }
    }


    fun release() {
    }

}
