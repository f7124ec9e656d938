package com.calnevio.base.imp.ncr

import android.util.LongSparseArray
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.ifeatures.GroupConversationEventListener
import com.calnevio.base.ifeatures.NCRConversationUiListener
import com.calnevio.base.ifeatures.NCRIConversationProxy
import com.calnevio.base.ifeatures.RecordObservable
import com.calnevio.base.ifeatures.VoIpServiceEventListener
import com.calnevio.base.message.ConversationRecordObservable
import com.calnevio.base.message.IdUtils
import com.calnevio.base.notification.INotification
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.secret.ConversationSecreterManager
import com.calnevio.base.secret.ISecreterManager
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.direct.surface.NRequestHandler
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.base.fetcher.AudioFetcher
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbGroupNB
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes

/**
 * The message processor of the nearby chat rooms (conversation type 1003). It keeps the UI
 * listeners of each room, sends through [NCRRequester] on the room socket and hands received
 * payloads to the listeners, or to [NCRHelper.getMessages] while the room has none.
 */
class NCRMessageProcessor : NCRIConversationProxy {

    override val recordObservable: RecordObservable by lazy { ConversationRecordObservable() }
    private val coroutine by lazy { CoroutineTaskHelper.newTask() }
    private val messageObserver by lazy { NCRMessageObserver(coroutine, this) }
    private val sendCallback by lazy { NCRMessageSendCallback(coroutine, this) }
    private val bilateralRecallCallback by lazy { NCRBilateralRecallCallback(this) }
    private val audioDownloadListener by lazy { NCRAudioDownloadListenerImpl(coroutine, this) }
    private val rooterLeaveRecorder by lazy { NCRRooterLeaveRecorder(this, coroutine) }
    private val offlinePuller by lazy { NCROfflineMessagePuller(coroutine, this) }

    private var userId: Long = 0L

    var secreterManager: ISecreterManager = ConversationSecreterManager()

    override var secretManager: ISecreterManager
        get() = secreterManager
        set(value) {
            secreterManager = value
        }

    override var notification: INotification? = null

    /** The room this user is in, as last entered; null after [resetRoom]. */
    private var currentRoom: PbGroupNB.GroupNBInfo? = null

    private val uiListeners = LongSparseArray<MutableList<NCRConversationUiListener>>()
    private val groupListeners = LongSparseArray<MutableList<GroupConversationEventListener>>()

    /** Hashes of the local mids whose send is in flight. */
    private val sendingHashes: MutableList<Long> = ArrayList()

    /** Sends made while the room socket was not logged in, resent by [flushPending]. */
    private val pending: MutableList<SendExtra> = ArrayList()

    /**
     * True while no room screen is open, as isRunning: send results then only go to the error
     * converter, not to listeners.
     */
    val isConnected: Boolean get() = isRunning()

    companion object {

        @Volatile
        private var sInstance: NCRMessageProcessor? = null

        /** The shared processor, as the callers that read it as a property name it. */
        val instance: NCRMessageProcessor
            @JvmName("instanceValue") get() = getInstance()

        fun instance(): NCRMessageProcessor = getInstance()

        fun getConversationProxy(): NCRIConversationProxy = getInstance()

        fun getInstance(): NCRMessageProcessor {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = NCRMessageProcessor().apply { onResume() }
                    }
                }
            }
            return checkNotNull(sInstance)
        }

        /** Stops and resets the processor; the next [getInstance] builds a fresh one. */
        fun release() {
            sInstance?.apply {
                stop()
                reset()
            }
            sInstance = null
        }
    }

    fun ensureUserId() {
        if (userId <= 0) {
            userId = SpUserHelper.uid
        }
    }

    override fun onResume() {
        NRequestHandler.getSendStatusListeners(789557456).put(513, NCRMessageSendNetworkStatusListener(coroutine, this))
        AudioFetcher.addOnAudioDownListener(audioDownloadListener)
        messageObserver.register()
    }

    override fun stop() {
        NRequestHandler.getSendStatusListeners(789557456).remove(513)
        AudioFetcher.removeOnAudioDownListener(audioDownloadListener)
        messageObserver.unregister()
        rooterLeaveRecorder.cancelTimer()
    }

    @Synchronized
    override fun reset() {
        userId = 0L
        synchronized(uiListeners) { uiListeners.clear() }
        recordObservable.reset()
        notification = null
        resetRoom()
    }

    override fun resetRoom() {
        rooterLeaveRecorder.cancelTimer()
        currentRoom = null
        synchronized(pending) { pending.clear() }
    }

    override fun isInitialized(): Boolean = !offlinePuller.hasPendingMessages()

    override fun isAttached(): Boolean = true

    override fun isReady(): Boolean = NCRLocationAndLoginManager.isNcrReady()

    /** Running (in the background) means no room has a listener and no record is in progress. */
    override fun isRunning(): Boolean {
        synchronized(uiListeners) {
            return 0 == uiListeners.size() && !recordObservable.isRecording()
        }
    }

    override val currentConversationId: Long
        get() {
            ensureUserId()
            return userId
        }

    override fun getUiListeners(id: Long): MutableList<NCRConversationUiListener>? {
        synchronized(uiListeners) {
            return uiListeners[id]
        }
    }

    override fun addUiListener(convType: Int, id: Long, listener: NCRConversationUiListener) {
        val key = Qid.calcChecksum(convType, id)
        synchronized(uiListeners) {
            val listeners = uiListeners[key] ?: ArrayList<NCRConversationUiListener>().also { uiListeners.put(key, it) }
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    override fun removeUiListener(convType: Int, id: Long, listener: NCRConversationUiListener) {
        val key = Qid.calcChecksum(convType, id)
        synchronized(uiListeners) {
            val listeners = uiListeners[key] ?: return
            listeners.remove(listener)
            if (listeners.isEmpty()) uiListeners.remove(key)
        }
    }

    override fun addGroupListener(id: Long, listener: GroupConversationEventListener) {
        val listeners = groupListeners[id] ?: ArrayList<GroupConversationEventListener>().also { groupListeners.put(id, it) }
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeGroupListener(id: Long, listener: GroupConversationEventListener) {
        groupListeners[id]?.remove(listener)
    }

    override fun getGroupListeners(groupId: Long): MutableList<GroupConversationEventListener>? = groupListeners[groupId]

    /** A room is live for sends and recalls while a listener is registered for it. */
    override fun canRecall(convType: Int, qid: Long): Boolean {
        ensureUserId()
        return !getUiListeners(Qid.calcChecksum(convType, qid)).isNullOrEmpty()
    }

    override fun isSending(localId: Long): Boolean = synchronized(sendingHashes) { sendingHashes.contains(localId) }

    fun removeSendingMidByHash(hash: Long) {
        synchronized(sendingHashes) { sendingHashes.remove(hash) }
    }

    /**
     * Hands a received payload to the room's listeners. While the room has none it is kept in the
     * room's cached list, as NCRBilateralRecallCallback does.
     */
    fun sendMessagePayload(type: Int, id: Long, payload: MessagePayload) {
        val listeners = getUiListeners(Qid.calcChecksum(type, id))
        if (listeners.isNullOrEmpty()) {
            NCRHelper.getMessages(id).add(payload)
            return
        }
        listeners.forEach { it.onMessagesAdded(payload) }
    }

    override fun saveMessage(convType: Int, id: Long, msg: MessagePayload) = sendMessagePayload(convType, id, msg)

    override fun sendMessage(send: SendExtra, retryTimes: Int, targetUid: ByteArray?) {
        coroutine.runIoThread {
            if (!NCRLocationAndLoginManager.isNcrReady()) {
                synchronized(pending) { pending.add(send) }
                return@runIoThread
            }
            val encrypted = secreterManager.encryptMessage(send.qid, send.content)
            synchronized(sendingHashes) { sendingHashes.add(send.localMid.hash) }
            NCRRequester.instance.sendConversationMessage(
                send.qid.id, encrypted, ConversationHelper.buildMsgMeta(), send, sendCallback,
                retryTimes, targetUid, send.msgFlags
            )
        }
    }

    /** Goes out as a plain send; without an extra a new local mid is made for it. */
    override fun sendOnlineOnlyMessageIgnoreFeedback(convType: Int, destId: Long, content: PbMsg.MsgMessageContent, msgType: Int, send: SendExtra?) {
        sendMessage(send ?: SendExtra(Qid(convType, destId), IdUtils.newMid(), content))
    }

    /** Resends, after the room login, what was sent while the socket was not logged in. */
    fun flushPending() {
        val list = synchronized(pending) { pending.toList().also { pending.clear() } }
        list.forEach { sendMessage(it) }
    }

    override fun onRoomEntered(roomInfo: PbGroupNB.GroupNBInfo) {
        currentRoom = roomInfo
    }

    override fun onRoomInfoUpdated(roomInfo: PbGroupNB.GroupNBInfo) {
        roomListeners(roomInfo.gid)?.forEach { it.onNcInfoUpdated(roomInfo) }
    }

    override fun onDistanceExceeded(distanceExceedNcrInfo: PbGroupNB.GroupNBInfo) {
        roomListeners(distanceExceedNcrInfo.gid)?.forEach { it.onDistanceExceeded(distanceExceedNcrInfo) }
    }

    /** The owner left (isLeave) or came back: the owner-leave countdown starts or stops. */
    override fun onRoomStateChanged(roomInfo: PbGroupNB.GroupNBInfo, isLeave: Boolean) {
        rooterLeaveRecorder.onRooterLeaveOrEnter(roomInfo, isLeave)
    }

    /** The server closed the room: the countdown stops and the closed dialog is shown. */
    override fun onRoomClosed(roomId: Long) {
        rooterLeaveRecorder.cancelTimer()
        NcObservable.notifyShowDialog(true)
    }

    /** The owner stayed away too long: the room's screens learn it is closed. */
    fun closeByRooterLeave(roomInfo: PbGroupNB.GroupNBInfo) {
        rooterLeaveRecorder.cancelTimerFor(roomInfo)
        roomListeners(roomInfo.gid)?.forEach { it.onNCRCloseByRooterLeave(roomInfo) }
    }

    /** The owner is away: the room's screens get the room info again to offer taking it over. */
    fun notifyRooterContest(roomInfo: PbGroupNB.GroupNBInfo) {
        roomListeners(roomInfo.gid)?.forEach { it.onNcInfoUpdated(roomInfo) }
    }

    /** Someone recalled the room's messages: the cached list of the room is dropped. */
    override fun onBilateralRecallQuery(event: PbGroupNB.GroupNBMsgBilateralRecallQueryEvent) {
        currentRoom?.let { NCRHelper.getMessages(it.gid).clear() }
    }

    /** The owner uid a listener of the room reports through allocateRoomId, or 0. */
    override fun getRoomLastSeq(roomId: Long): Long =
        roomListeners(roomId)?.map { it.allocateRoomId(roomId) }?.firstOrNull { it != 0L } ?: 0L

    override fun bilateralRecall(
        localQid: Qid,
        remoteFeedback: Boolean,
        localRole: PbTypes.GroupRole?,
        remoteRole: PbTypes.GroupRole?,
        report: Boolean,
        forceDel: Boolean,
        sk1: ByteArray?,
        sk2: ByteArray?,
        negotiationStatus: PbMsg.MsgBilateralRecallNegotiationStatus,
        version: Int
    ) {
        NCRRequester.instance.bilateralRecall(localQid, bilateralRecallCallback)
    }

    /** The room screen's form: nbType is the room type sent with the recall query. */
    fun bilateralRecall(
        localQid: Qid,
        remoteFeedback: Boolean,
        localRole: PbTypes.GroupRole?,
        remoteRole: PbTypes.GroupRole?,
        report: Boolean,
        forceDel: Boolean,
        nbType: Int
    ) {
        NCRRequester.instance.bilateralRecall(localQid, bilateralRecallCallback, nbType)
    }

    private fun roomListeners(roomId: Long) = getUiListeners(Qid.calcChecksum(1003, roomId))

    override fun handleMid(mid: Mid) {}

    override fun markRead(type: Int, id: Long) {}

    override fun removeConversation(id: Long) {}

    override fun isMuted(gid: Long): Boolean = false

    /** Rooms place no calls, so the listener goes to the interface's no-op hook. */
    override fun addVoIpListener(l: VoIpServiceEventListener) = setVoIpServiceEventListener(l)

    override fun clearCache() {
        synchronized(sendingHashes) { sendingHashes.clear() }
    }

    /** Rooms carry no roles to update here: the callback hears false. */
    override fun updateGroupRoles(id: Long, roles: PbTypes.GroupRoles, operateTime: Long, uuid: String, offline: Boolean, callback: (Boolean) -> Unit) {
        callback(false)
    }

    /** Rooms send no receipts. */
    override fun receiptMsgStatus(convType: Int, id: Long, status: PbMsg.MsgReceiptStatus, iv: ByteArray, read: Boolean, recv: Boolean, cleared: Boolean, msg: String) {}

    override fun updateMessageState(convType: Int, sendId: Long, sendTime: Long, success: Int) {}
}
