/*
 * Keeps one process-wide processor that routes conversation messages between the network layer,
 * the offline pull and the open chat screens. Chat screens register as UI listeners under a key
 * computed by Qid.calcChecksum from a category and a peer id. Sent, saved and updated messages are
 * fanned out to those listeners, and several of these fan-outs skip listeners whose canSendMessage
 * is true. An outgoing message runs on an IO coroutine: a rate check, encryption through the
 * secret manager, tracking of its local id, the MsgApi call, and then a dispatch to the other
 * screens on the main thread. Receipts that arrive while the offline puller has pending messages
 * are queued and later sent in batches by dispatchOfflineConversations; other receipts go out at
 * once. onResume registers the network, login and audio hooks and starts the pull, stop removes
 * them, and reset clears the per-user state.
 */
package com.calnevio.base.message

import android.util.LongSparseArray
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.bean.ReceiptExtra
import com.calnevio.base.bean.SendExtra
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.GroupConversationEventListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.ifeatures.OnCategoryChangedListener
import com.calnevio.base.ifeatures.RecordObservable
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.notification.INotification
import com.calnevio.base.secret.ConversationSecreterManager
import com.calnevio.base.secret.ISecreterManager
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.IRequestHandler
import com.calnevio.socket.client.surface.OnRequestCallback
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.bytesToInt
import com.dorlarix.basic.bean.EncryptedMessageContent
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.tryOrNull
import com.calnevio.base.ifeatures.VoIpServiceEventListener
import com.dorlarix.basic.utils.AudioFetcher
import com.dorlarix.basic.utils.BatFileLogger
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationMessageProcessor :
    IConversationProxy<ConversationUiListener> {

    override val recordObservable: RecordObservable by lazy { ConversationRecordObservable() }
    /**
     * One coroutine helper is shared by every IO and UI launch here and by the lazily built
     * callbacks and listeners below, several of which also take this processor so they can call
     * back into it.
     */
    private val coroutine by lazy { CoroutineTaskHelper.newTask() }
    private val messageObserver: ConversationMessageObserver by lazy {
        ConversationMessageObserver(coroutine, this@ConversationMessageProcessor)
    }
    private val autoLoginListener: ConversationAutoLoginListenerImpl by lazy { ConversationAutoLoginListenerImpl() }
    /**
     * Built eagerly with this processor. Its pending state drives isReady, isAttached and
     * tryStartOfflinePull, and it decides whether receipts are queued or sent.
     */
    private val offlinePuller = OfflineMessagePuller(this)
    private val sendCallback: MessageSendCallback by lazy {
        MessageSendCallback(coroutine, this@ConversationMessageProcessor)
    }
    private val onlineMessageSendCallback: OnlineMessageSendCallback by lazy {
        OnlineMessageSendCallback(coroutine)
    }
    private val receiptCallback: MessageReceiptCallback by lazy {
        MessageReceiptCallback(coroutine, this@ConversationMessageProcessor)
    }
    private val bilateralRecallCallback: BilateralRecallCallback by lazy {
        BilateralRecallCallback(this@ConversationMessageProcessor)
    }
    private val audioDownloadListener: ConversationAudioDownloadListenerImpl by lazy {
        ConversationAudioDownloadListenerImpl(coroutine, this@ConversationMessageProcessor)
    }
    /**
     * Zero means not yet loaded. ensureUserId fills it from SpUserHelper.uid, and reset sets it
     * back to 0.
     */
    var userId: Long = 0L
        private set

    /**
     * The encryptor used by encryptMessageContent. The secretManager property replaces it.
     */
    private var secreterManager: ISecreterManager = ConversationSecreterManager()

    private var notificationHandler: INotification? = null

    /**
     * Keyed by Qid.calcChecksum(category, id), with each entry a list of the screens open on that
     * conversation. The map itself is read, put and removed under its own lock.
     */
    private val conversationArray: LongSparseArray<MutableList<ConversationUiListener>> by lazy {
        LongSparseArray()
    }
    /**
     * Keyed by group id and used without a lock. A list is left in place when it becomes empty.
     */
    private val groupEventListeners: LongSparseArray<MutableList<GroupConversationEventListener>> by lazy {
        LongSparseArray()
    }
    var voIpServiceEventListener: VoIpServiceEventListener? = null
    override var categoryChangedListener: OnCategoryChangedListener? = null

    /**
     * Local mids of messages handed to MsgApi.sendMessage, guarded by its own lock. isSending
     * matches entries by hash, and removeSendingMid drops one.
     */
    private val sendingMsgLocalIds: MutableList<Mid> by lazy { ArrayList() }

    /**
     * Holds receipts while the offline puller has pending messages. dispatchOfflineConversations
     * sends them and clears the list.
     */
    private val waitRecipient: MutableList<ReceiptExtra> by lazy {
        ArrayList()
    }

    override var secretManager: ISecreterManager
        get() = secreterManager
        set(value) {
            secreterManager = value
        }

    override var notification: INotification?
        get() = notificationHandler
        set(value) {
            notificationHandler = value
        }

    @MainThread
    private suspend fun dispatchSentMessageToOtherUi(extra: SendExtra) {
        // Messages whose decoded msgType is 32771 are not mirrored to other screens.
        val mt = IdUtils.decodeMt(extra.content.mt).msgType
        if (32771 == mt) {
            return
        }
        // Only screens on the same conversation whose canSendMessage is false receive the copy.
        // When there is no such screen, the content is not parsed at all.
        val listenerList = getUiListeners(extra.qid.checksum)
        if (listenerList.isNullOrEmpty()) {
            return
        }
        val list = listenerList.filter { !it.canSendMessage() }
        if (list.isEmpty()) {
            return
        }
        // The sent content is parsed as a received one would be, off the main thread.
        val senderMessageContent = withContext(Dispatchers.IO) {
            MessageParser.parseMsgContentToResult(extra.content, true, updateContact = false).db.toMessageContent()
        }
        val payload = MessagePayload.create(extra.qid, senderMessageContent)
        LogUtil.info("==>  Start dispatch to other conversation ui.")
        for (listener in list) {
            listener.onMessagesAdded(payload)
        }
    }

    companion object {

        @Volatile
        private var sInstance: IConversationProxy<ConversationUiListener>? = null

        /** The shared processor, as the callers that read it as a property name it. */
        val instance: IConversationProxy<ConversationUiListener> @JvmName("instanceValue") get() = getInstance()

        /** Same as [getInstance]. */
        fun getOrCreate(): IConversationProxy<ConversationUiListener> = getInstance()

        /**
         * Uses double-checked locking on the companion with a volatile field, so concurrent first
         * calls build only one processor.
         */
        fun getInstance(): IConversationProxy<ConversationUiListener> {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = ConversationMessageProcessor()
                    }
                }
            }
            return checkNotNull(sInstance)
        }

        /**
         * The puller is cancelled and the processor stopped and reset before the instance is
         * dropped. The next getInstance builds a fresh one.
         */
        fun release() {
            // The cast holds because getInstance only ever stores a ConversationMessageProcessor
            // in this private field.
            sInstance?.apply {
                (this@apply as ConversationMessageProcessor).offlinePuller.reset()
                stop()
                reset()
            }
            sInstance = null
        }

    }

    /**
     * =============IConversationProxy==========================
     */
    @Synchronized
    override fun reset() {
        // Clears only the per-user state. Group listeners, sending ids, queued receipts and the
        // hooks registered in onResume stay until clearCache or stop.
        userId = 0L
        conversationArray.clear()
        recordObservable.reset()
        notificationHandler = null
    }

    override fun onResume() {
        // Handler 513 is given a listener bound to this processor, and stop removes the same id.
        IRequestHandler.addHandler(
            513,
            MessageSendNetworkStatusListener(coroutine, this@ConversationMessageProcessor)
        )
        ApiDelegate.addAutoLoginListener(autoLoginListener)
        AudioFetcher.addOnAudioDownListener(audioDownloadListener)
        // The puller is reset before the observer registers and before tryStartOfflinePull reads
        // its pending state.
        offlinePuller.reset()
        messageObserver.register()
        // Every login ends here (UserHelper.initAfterLogin, LoginMessageHandler), and nothing else
        // starts the pull of the messages that came while the user was away.
        tryStartOfflinePull()
    }

    override fun stop() {
        // Undoes each registration made by onResume. UI listeners and userId remain until reset.
        IRequestHandler.removeHandler(513)
        ApiDelegate.removeAutoLoginListener(autoLoginListener)
        AudioFetcher.removeOnAudioDownListener(audioDownloadListener)
        offlinePuller.reset()
        messageObserver.unregister()
    }

    override fun isAttached(): Boolean {
        // Attached is the inverse of isReady: it is true once the puller has no pending messages.
        return !offlinePuller.hasPendingMessages()
    }

    override fun isInitialized(): Boolean {
        return offlinePuller.isFinished()
    }

    /**
     * Starts a pull only when none is pending, and reports whether it did. A second call made
     * during a pull returns false.
     */
    fun tryStartOfflinePull(): Boolean {
        return if (!offlinePuller.hasPendingMessages()) {
            offlinePuller.startPull()
            true
        } else {
            false
        }
    }


    @MainThread
    override fun saveMessage(
        tgc: Int,
        toUid: Long,
        payload: MessagePayload
    ) {
        // Fans out only when more than one screen is open on the conversation, and then only to
        // screens whose canSendMessage is false. With two screens where one can send, only the
        // other one gets the payload. A single screen gets nothing here.
        getUiListeners(Qid.calcChecksum(tgc, toUid))?.let {
            if (it.isNotEmpty() && it.size > 1) {
                val dispatchArray = it.filter { !it.canSendMessage() }
                for (listener in dispatchArray) {
                    listener.onMessagesAdded(payload)
                }
            }
        }

    }

    @MainThread
    override fun updateMessageState(
        tgc: Int,
        toUid: Long,
        timestamp: Long,
        status: Int
    ) {
        // Same rule as saveMessage: needs more than one listener and skips those that can
        // send.
        getUiListeners(Qid.calcChecksum(tgc, toUid))?.let {
            if (it.isNotEmpty() && it.size > 1) {
                val dispatchArray = it.filter { !it.canSendMessage() }
                for (listener in dispatchArray) {
                    listener.onMessageSentStatus(status.toLong(), timestamp)
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy. Callers that add to it or remove from it do so outside
     * this lock.
     */
    override fun getUiListeners(key: Long): MutableList<ConversationUiListener>? {
        synchronized(conversationArray) {
            return conversationArray[key]
        }
    }

    /**
     * Returns true when at least one screen is registered for the conversation. Filling userId is
     * a side effect of the call.
     */
    override fun canRecall(teamCategory: Int, toUid: Long): Boolean {
        ensureUserId()
        return getUiListeners(Qid.calcChecksum(teamCategory, toUid)).let { !(it == null || it.isEmpty()) }
    }

    /**
     * A message counts as sending while the hash of its local mid is in the list, or while the
     * media uploader reports it as uploading.
     */
    override fun isSending(localId: Long): Boolean {
        synchronized(sendingMsgLocalIds) {
            sendingMsgLocalIds.find { it.hash == localId }?.apply {
                return true
            }
        }
        if (ConversationMediaUploader.isUploading(localId)) return true
        return false
    }

    fun removeVoIpListener() {
        voIpServiceEventListener = null
    }

    /**
     * Running (in the background) means no conversation keys and an idle record observable.
     */
    override fun isRunning(): Boolean {
        synchronized(conversationArray) {
            val count = conversationArray.size()
            return (0 == count) && recordObservable.isRecording()
        }
    }

    fun getSelfUid(): Long {
        return SpUserHelper.uid
    }


    /**
     * Returns the cached userId, loading it first when it is not positive.
     */
    override val currentConversationId: Long
        get() {
            ensureUserId()
            return userId
        }

    override fun isMuted(gid: Long): Boolean = MuteConfigGetter.isGroupMuted(gid)

    /**
     * Drops the in-memory message state (sends in flight, receipts waiting) after the chat history
     * is deleted.
     */
    override fun clearCache() {
        synchronized(sendingMsgLocalIds) { sendingMsgLocalIds.clear() }
        synchronized(waitRecipient) { waitRecipient.clear() }
    }

    /**
     * The unread count is reset on an IO coroutine. If conversationListDao is null, nothing
     * happens.
     */
    override fun markRead(type: Int, id: Long) {
        coroutine.launchIo { Dao.conversationListDao?.resetUnreadCountBlocking(Qid.calcChecksum(type, id)) }
    }

    fun getVoIpListener(): VoIpServiceEventListener? {
        return voIpServiceEventListener
    }

    /**
     * Only the secret manager entry for the key is dropped; UI listeners stay registered.
     */
    override fun removeConversation(key: Long) {
        secretManager.remove(key)
    }

    /**
     * A zero category or a zero uid is ignored. Otherwise the conversation's record state is set
     * to false.
     */
    fun clearRecordState(teamCategory: Int, toUid: Long) {
        if (teamCategory != 0 && 0L != toUid) {
            recordObservable.onRecordStateChanged(Qid(teamCategory, toUid), false)
        }
    }

    override fun removeUiListener(teamCategory: Int, toUid: Long, element: ConversationUiListener) {
        // A non-positive category or uid is ignored.
        if (teamCategory <= 0 || toUid <= 0) {
            return
        }
        // A uid of 200 under any category other than 2 is looked up under category 2, so (1, 200)
        // and (2, 200) reach the same key.
        val code = if (200L == toUid && 2 != teamCategory) {
            2
        } else teamCategory
        val dispatchKey = Qid.calcChecksum(code, toUid)
        val listeners = getUiListeners(dispatchKey) ?: return
        // The record finish is posted to the UI thread only when the list had entries. Once the
        // list is empty, the key is removed so that getUiListeners returns null again.
        if (listeners.isNotEmpty()) {
            listeners.remove(element)
            UiUtil.runOnUiThread {
                recordObservable.onRecordFinished(
                    Qid(
                        code,
                        toUid
                    )
                )
            }
        }
        if (listeners.isNotEmpty()) return
        synchronized(conversationArray) {
            conversationArray.remove(dispatchKey)
        }
    }

    override fun addUiListener(teamCategory: Int, toUid: Long, element: ConversationUiListener) {
        // Adding the same screen twice is ignored. An existing list is extended in place, and a
        // new list is stored under the map lock.
        val dispatchKey = Qid.calcChecksum(teamCategory, toUid)
        getUiListeners(dispatchKey)?.let {
            if (!it.contains(element)) {
                it.add(element)
            }
            return
        }
        val listeners = ArrayList<ConversationUiListener>()
        listeners.add(element)
        synchronized(conversationArray) {
            conversationArray.put(dispatchKey, listeners)
        }
    }

    override fun addGroupListener(group: Long, listener: GroupConversationEventListener) {
        // Uses the same de-duplication as addUiListener, keyed by group id and without a lock.
        groupEventListeners[group]?.apply {
            if (!contains(listener)) {
                add(listener)
            }
        } ?: run {
            val listeners = ArrayList<GroupConversationEventListener>()
            listeners.add(listener)
            groupEventListeners.put(group, listeners)
        }
    }

    override fun removeGroupListener(group: Long, listener: GroupConversationEventListener) {
        // Removing a listener leaves an empty list in the map, so getGroupListeners can return an
        // empty list instead of null.
        groupEventListeners[group]?.run {
            remove(listener)
        }
    }

    override fun getGroupListeners(group: Long): MutableList<GroupConversationEventListener>? {
        return groupEventListeners[group]
    }

    override fun addVoIpListener(eventListener: VoIpServiceEventListener) {
        // Only one VoIP listener is held. A new one replaces the old, and removeVoIpListener sets
        // it to null.
        this@ConversationMessageProcessor.voIpServiceEventListener = eventListener
    }

    override fun updateConversation(conversationId: Long, db: ConversationSingleTable) {
        // Only screens under category 1 are updated. The list is read once, before the UI
        // coroutine runs.
        val listenerList = getUiListeners(Qid.calcChecksum(1, conversationId))
        if (listenerList.isNullOrEmpty()) {
            return
        }
        coroutine.launchUi {
            val direction: Int
            // If the row was sent by this user, the sender uid is the user's own and the direction
            // is SENT. Otherwise conversationId is the sender and the direction is RECEIVED.
            val rc = if (db.fromUid == getSelfUid()) {
                direction = MsgDirection.SENT.ordinal
                db.fromUid
            } else {
                direction = MsgDirection.RECEIVED.ordinal
                conversationId
            }
            val message = MessageContent(
                rc,
                UserCache.getOrLoad(rc),
                db.mid,
                db.key,
                true,
                time = db.timestamp,
                type = db.type,
                direction = direction,
                voipStatus = db.voipStatus,
                voipType = db.voipType,
                voipDuration = db.voipDuration
            )
            val payload = MessagePayload.create(
                1,
                conversationId,
                message
            )
            // Unlike saveMessage, this tells every screen on the conversation, including one that
            // can send.
            listenerList.forEach {
                it.onMessageUpdated(db.key, true, payload)
            }
        }
    }

    override fun receiptMsgStatus(
        type: Int,
        toId: Long,
        status: PbMsg.MsgReceiptStatus,
        mid: ByteArray,
        offline: Boolean,
        largeGroup: Boolean,
        isBurn: Boolean,
        extraText: String
    ) {
        // A read receipt for a type without read receipts, or for a service chat, is turned into a
        // received receipt when the user has read receipts off. The retry goes through this method
        // again with status Received, so it is then queued or sent like any other receipt.
        if (PbMsg.MsgReceiptStatus.MRS_Read == status && (ConversationHelper.isNoReadReceiptType(type) || ConversationHelper.isServiceChat(
                type,
                toId
            ))
        ) {
            if (!SpUserHelper.isReadReceiptEnabled()) {
                receiptMsgStatus(
                    type,
                    toId,
                    PbMsg.MsgReceiptStatus.MRS_Received,
                    mid,
                    offline,
                    largeGroup
                )
                return
            }
        }
        val receiptMid = Mid.parse(mid)
        val extra = ReceiptExtra(
            Qid(
                type,
                toId
            ), status, receiptMid, offline, largeGroup, extraText, isBurn
        )
        // While the offline pull has pending messages, receipts wait in waitRecipient for
        // dispatchOfflineConversations instead of being sent now.
        if (isReady()) {
            synchronized(waitRecipient) {
                waitRecipient.add(extra)
            }
        } else {
            val start = receiptMid.fid
            val end = receiptMid.serverId
            // Outside the offline pull, a receipt whose mid has a zero fid or zero serverId
            // is dropped without sending.
            if (0L == start || 0L == end) return
            coroutine.launchIo {
                // For every status except recall, the mid is recorded with the puller before the
                // receipt goes out. For group chats, the group's last offline time is also set to
                // the server clock.
                if (PbMsg.MsgReceiptStatus.MRS_Recall != status) {
                    handleMid(Mid.parse(mid))
                    if (ConversationHelper.isGroupChat(type)) {
                        LargeGroupOfflineCountTable.updateLastTime(
                            toId,
                            ServerSync.currentTime()
                        )
                    }
                }
                // The inverse of offline is passed as the flag argument, together with the extra
                // and the isBurn flag.
                MsgApi.getInstance().sendReceiptStatus(type, toId, status, mid, !offline, largeGroup, extra, receiptCallback, isBurn)
            }
        }
    }

    /**
     * Passes the negotiation straight to MsgApi; results arrive through bilateralRecallCallback.
     */
    override fun bilateralRecall(
        qid: Qid,
        bilateralFlag: Boolean,
        localRole: PbTypes.GroupRole?,
        remoteRole: PbTypes.GroupRole?,
        localJoinedMini: Boolean,
        remoteJoinedMini: Boolean,
        localPubKey: ByteArray?,
        remotePubKey: ByteArray?,
        negoStatus: PbMsg.MsgBilateralRecallNegotiationStatus,
        timestamp: Int
    ) {
        MsgApi.getInstance().requestBilateralRecallNegotiation(
            qid,
            bilateralFlag,
            localRole,
            remoteRole,
            localJoinedMini,
            remoteJoinedMini,
            localPubKey,
            remotePubKey,
            negoStatus,
            bilateralRecallCallback
        )
    }

    override fun updateGroupRoles(
        gid: Long,
        roles: PbTypes.GroupRoles,
        callId: Long,
        memberName: String,
        add: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The acting side is this user with the given roles. The affected side is callId, as a
        // plain member with memberName.
        val executor =
            PbTypes.GroupRole.newBuilder().setRole(roles).setId(SpUserHelper.uid).setName(SpUserHelper.nickname)
                .build()
        val executed =
            PbTypes.GroupRole.newBuilder().setRole(PbTypes.GroupRoles.GR_Member).setId(callId).setName(memberName)
                .build()


        // Wraps the shared bilateral recall callback so the caller's boolean also fires. It gets
        // false on error, and on a response it gets true only when sendId is 200 and a response is
        // present.
        val block = object : OnRequestCallback<PbMsg.MsgBilateralRecallQueryResponse> {
            override fun onError(
                sendId: Long,
                message: String,
                andOther: Any?,
                data: ByteArray?
            ) {
                bilateralRecallCallback.onError(sendId, message, andOther, data)
                callback(false)
            }

            override fun onResponse(
                sendId: Long,
                response: PbMsg.MsgBilateralRecallQueryResponse?,
                shouldReset: Boolean,
                data: Any?
            ) {
                bilateralRecallCallback.onResponse(sendId, response, shouldReset, data)
                callback(
                    200L == sendId && null != response
                )
            }

        }
        MsgApi.getInstance().requestBilateralRecall(
            gid,
            executor,
            executed,
            add,
            block
        )
    }

    override fun sendOnlineOnlyMessageIgnoreFeedback(
        type: Int,
        id: Long,
        content: PbMsg.MsgMessageContent,
        flag: Int,
        bundle: SendExtra?
    ) {
        // Unlike sendMessage, there is no rate check, no tracking of the sending id and no
        // dispatch to other screens. Results go to onlineMessageSendCallback.
        coroutine.launchIo {
            val meta = ConversationHelper.buildMsgMeta()
            MsgApi.getInstance().sendMessageSimple(
                type,
                id,
                encryptMessageContent(type, id, content),
                meta,
                flag,
                bundle,
                onlineMessageSendCallback
            )
        }
    }

    override fun sendMessage(bundle: SendExtra, timeout: Int, serverMid: ByteArray?) {
        coroutine.launchIo {
            // When the limiter rejects the send, sendCallback gets error 4007 at once. The record
            // state update and the dispatch to other screens still run, as they do after a real
            // send.
            if (!MessageLimiter.allow(ServerSync.currentTime())) {
                sendCallback.onError(4007L, "", bundle)
                if (bundle.notifyList) {
                    recordObservable.onRecordStateChanged(bundle.qid, false)
                }
                withContext(Dispatchers.Main) {
                    dispatchSentMessageToOtherUi(bundle)
                }
                return@launchIo
            }
            // Logging failures are swallowed so they never stop the send.
            try {
                // Single chats are logged, as MessageParser does for received ones.
                if (bundle.qid.isTypeOne()) {
                    BatFileLogger.logMessage(bundle.content)
                }
            } catch (e: Exception) {
            }
            val encryptedMsg =
                encryptMessageContent(bundle.qid.type, bundle.qid.id, bundle.content)
            // The bundle takes the encrypted content only when the encrypt type is 0. The
            // encrypted result is passed to MsgApi whatever its type.
            if (encryptedMsg.encryptedType == 0) {
                bundle.content = encryptedMsg.content
            }
            val meta = ConversationHelper.buildMsgMeta()
            // Non-group chats, and groups found neither in memory nor on disk, are sent as not
            // mini.
            val isMiniGroup = if (ConversationHelper.isGroupChat(bundle.qid.type)) {
                GroupCache.getFromMemoryOrDisk(bundle.qid.id)?.isMiniGroup ?: false
            } else false
            // The local mid is tracked before MsgApi runs, so isSending already reports true while
            // MsgApi.sendMessage is running. removeSendingMid drops it again.
            synchronized(sendingMsgLocalIds) {
                sendingMsgLocalIds.add(bundle.localMid)
            }
            MsgApi.getInstance().sendMessage(
                bundle.qid.type,
                bundle.qid.id,
                encryptedMsg,
                meta,
                isMiniGroup,
                bundle,
                sendCallback,
                timeout,
                serverMid,
                bundle.msgFlags
            )
            if (bundle.notifyList) {
                recordObservable.onRecordStateChanged(bundle.qid, false)
            }
            // Switches to Main because dispatchSentMessageToOtherUi is marked @MainThread. That
            // method moves its own parsing back to IO.
            withContext(Dispatchers.Main) {
                dispatchSentMessageToOtherUi(bundle)
            }
        }
    }

    /**
     * The uid is loaded only when userId is not positive. A positive value is not refreshed until
     * reset sets it back to 0.
     */
    fun ensureUserId() {
        if (userId <= 0) {
            userId = getSelfUid()
        }
    }

    /**
     * Each call goes to the current secreterManager, keyed by Qid(teamCategory, toUid).
     */
    @WorkerThread
    fun encryptMessageContent(
        teamCategory: Int,
        toUid: Long,
        messageContent: PbMsg.MsgMessageContent
    ): EncryptedMessageContent {
        return secreterManager.encryptMessage(Qid(teamCategory, toUid), messageContent)
    }

    // The first 4 bytes hold the share id, the rest is the share data.
    fun parseShareContent(mc: ByteArray): ShareContent {
        // A 10-byte array yields an id from bytes 0 to 3 and 6 bytes of data. An array shorter
        // than 4 bytes throws.
        val data = mc.copyOfRange(4, mc.size)
        val id = mc.copyOfRange(0, 4).bytesToInt()
        return ShareContent(id, data)
    }

    /**
     * The batch takes its qid, mid and large-group flag from the entry with the largest mid hash,
     * and still carries the whole list. With hashes 5, 9 and 7, the entry with 9 is used. An
     * empty list sends nothing.
     */
    private fun sendReceipts(list: List<ReceiptExtra>, status: PbMsg.MsgReceiptStatus, stub: Boolean) {
        if (list.isEmpty()) return
        var sorceList = list.first()
        for (wait in list) {
            if (sorceList.mid.hash < wait.mid.hash) {
                sorceList = wait
            }
        }
        // stub is passed as the flag argument and the whole list as the extra, together with the
        // original mid bytes of the chosen entry.
        MsgApi.getInstance().sendReceiptStatus(
            sorceList.qid.type,
            sorceList.qid.id,
            status,
            sorceList.mid.original,
            stub,
            sorceList.largeGroup,
            list,
            receiptCallback
        )
    }

    /**
     * Mids go to the offline puller. receiptMsgStatus calls this for each non-recall receipt it
     * sends outside the pull.
     */
    override fun handleMid(mid: Mid) {
        offlinePuller.recordOfflineMid(mid)
    }

    /**
     * Returns the keys that have offline messages but no open screen, while open screens get
     * onSessionStart instead. With keys A and B where only B has screens, the result is [A].
     */
    fun dispatchOfflineConversations(hasOfflineConversations: HashMap<Long, Int>, mid: ByteArray?): List<Long> {
        val reply: MutableList<Long> = ArrayList()
        hasOfflineConversations.keys.forEach {
            if (IdUtils.typeTwoId() == it) {
                LogUtil.info("==> 客服离线消息。 数量:${hasOfflineConversations[it]}")
            }
            val listeners = getUiListeners(it)
            if (listeners.isNullOrEmpty()) {
                reply.add(it)
            } else {
                listeners.forEach { listener ->
                    listener.onSessionStart()
                }
            }
        }
        // A non-null mid is acknowledged once as Received, with category 0 and id 0.
        mid?.apply {
            MsgApi.getInstance().sendReceiptStatus(
                0,
                0L,
                PbMsg.MsgReceiptStatus.MRS_Received,
                this,
                false,
                false,
                null,
                receiptCallback
            )
        }
        // Queued read receipts go out in two batches split by largeGroup, with large groups sent
        // with stub true, and received receipts go out in a third batch. Receipts of any other
        // status are dropped by the clear. For example, Read(large), Read(small) and Received give
        // three sendReceipts calls.
        synchronized(waitRecipient) {
            if (waitRecipient.isNotEmpty()) {
                val receiptList = waitRecipient.filter { PbMsg.MsgReceiptStatus.MRS_Read == it.status }
                if (receiptList.isNotEmpty()) {
                    val stub = receiptList.filter { it.largeGroup }
                    val slim = receiptList.filter { !it.largeGroup }
                    sendReceipts(stub, PbMsg.MsgReceiptStatus.MRS_Read, true)
                    sendReceipts(slim, PbMsg.MsgReceiptStatus.MRS_Read, false)
                }
                // 发送状态为Received
                sendReceipts(
                    waitRecipient.filter { PbMsg.MsgReceiptStatus.MRS_Received == it.status },
                    PbMsg.MsgReceiptStatus.MRS_Received,
                    false
                )
                waitRecipient.clear()
            }
        }
        return reply
    }

    /**
     * Removes only the first entry whose hash matches. An unknown mid is ignored.
     */
    fun removeSendingMid(mid: Long) {
        synchronized(sendingMsgLocalIds) {
            val index = sendingMsgLocalIds.indexOfFirst { it.hash == mid }
            if (index < 0) return
            sendingMsgLocalIds.removeAt(index)
        }
    }

    /**
     * True while the offline puller has pending messages, which is when receipts are queued
     * instead of sent.
     */
    override fun isReady() = offlinePuller.hasPendingMessages()

}
