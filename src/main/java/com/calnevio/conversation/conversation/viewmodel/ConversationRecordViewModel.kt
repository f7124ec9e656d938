/*
 * Holds the message list of one conversation, which chatType and targetId identify, and sends
 * every kind of message through MessageSender. Each send method builds a fresh SendInfo on an IO
 * coroutine. A single resulting payload goes to onSendResult, which hands it to the bound
 * MessageSentBroadcast on the main thread and then makes sure the chat has a conversation list
 * row. Upload jobs go to the vararg onSendResult, which shows them first and then starts their
 * media uploads. Upload callbacks arrive through MediaFileUploadListener, find the record by
 * message key and post its index to noticeRecordLiveData; clear stops those callbacks.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ScoreGiveMeta
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.message.upload.MediaFileUploadListener
import com.calnevio.base.message.upload.Upload
import com.calnevio.base.message.upload.UploadPack
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.LocationExtra
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.MessageSentBroadcast
import com.calnevio.conversation.conversation.impl.favoriteEmotionTask
import com.calnevio.conversation.conversation.period.ExpiringMessageManager
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.Sender
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.conversation.repositories.ScoreRewardRepository
import com.calnevio.conversation.view.components.ReplyInputView
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.bean.PayCouponBean
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaCard
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.filepicker.ui.FileData
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Subclasses supply loading, deleting and resending of records; this class handles sending, upload
 * status and the conversation list row.
 */
abstract class ConversationRecordViewModel : BaseViewModel(), MediaFileUploadListener {

    /**
     * Copied into every SendInfo by createSendInfo; it is volatile because the send methods read
     * it from IO coroutines.
     */
    @Volatile
    var type: Int = 0

    /**
     * 匿名id
     */
    @Volatile
    var anonymousId: Long = 0L

    /**
     * 匿名名称和hash对
     */
    @Volatile
    var anonymousPair: Pair<String, Long>? = null

    /**
     * Filled on the first read of qid and never cleared here, so qid keeps the chatType and
     * targetId seen then, while createQid builds a new Qid on every call.
     */
    private var qidCache: Qid? = null

    /**
     * When true, checkConversationListHasThisId returns at once; that method and checkListHasId
     * set it.
     */
    var conversationListed = false

    /**
     * Together with chatType it gives Qid.calcChecksum, the key of this chat's conversation list
     * row.
     */
    var targetId: Long = 0L

    /**
     * Only the value 3 makes isGroupChat true, and only then can buildAnonymousInfo return
     * anything.
     */
    var chatType: Int = 0

    private val repository by lazy { EmotionRepository() }

    /**
     * Used only by scoreGive, so it is created on the first score gift.
     */
    private val scoreRewardRep : ScoreRewardRepository by lazy { ScoreRewardRepository() }

    /**
     * lastRecordId and isLastRecordSpecial read this list under synchronized(records); the upload
     * callbacks and findRecordIndex index it by position, so a position posted to the UI is a
     * position in this list.
     */
    val records: MutableList<MessagePayload> by lazy { mutableListOf() }

    var lastMessageId = -1L

    /**
     * Key of the message the next load scrolls to and highlights; -1 when there is none.
     */
    var targetHash = -1L

    val refreshLiveData by lazy { MutableLiveData<List<MessagePayload>>() }

    /**
     * Carries one index into records whose row should redraw; the upload callbacks and
     * notifyRecordsUpdated post to it.
     */
    val noticeRecordLiveData by lazy { MutableLiveData<Int>() }

    val removeLiveData by lazy { MutableLiveData<Int>() }

    val loadMoreLiveData by lazy { MutableLiveData<List<MessagePayload>>() }

    /**
     * Posted true once, after sendCoupon has gone through its whole list, including an empty list.
     */
    val ldSendCouponFinish by lazy { MutableLiveData<Boolean>() }

    /**
     * Each image, video or file send posts true here when it holds more than one item and false
     * for a single item, before any message is built.
     */
    val showLoadingLiveData by lazy { MutableLiveData<Boolean>() }

    /** Position of the first unread record, for the jump hint; null when there is none. */
    val unreadPosition by lazy { MutableLiveData<Int?>() }

    /** True when the list is at its end. */
    val bottomState by lazy { MutableLiveData<Boolean>() }

    /**
     * While this is null, sends still reach MessageSender but their payloads are not added to the
     * list on screen.
     */
    var messageSentBroadcast: MessageSentBroadcast? = null
        private set

    val qid get() = qidCache ?: Qid(chatType, targetId).also { qidCache = it }

    val currentUserId: Long get() = ApiDelegate.uid

    /**
     * Group chats use chatType 3; any other value counts as not a group here.
     */
    val isGroupChat get() = 3 == chatType

    /**
     * Example: keys [9 of type 50002, 7, 4] give 7; [5] gives 5; a list holding only a type 50002
     * record gives 0; an empty list gives 0.
     */
    @get:WorkerThread
    protected val lastRecordId: Long
        get() = synchronized(records) {
            if (records.isNotEmpty()) {
                // records list oldest first: the oldest row shown, a leading record of type 50002 skipped
                val payload = records.first()
                if (payload.message.type != 50002) {
                    return payload.message.key
                }
                return records.getOrNull(1)?.message?.key ?: 0L
            }
            0
        }

    /**
     * True only when the first record has type 50002, which is the same record lastRecordId skips
     * over.
     */
    @get:WorkerThread
    protected val isLastRecordSpecial: Boolean
        get() = synchronized(records) {
            return if (records.isEmpty()) false else 50002 == records.first().message.type
        }

    abstract fun refreshRecords()

    abstract fun loadMoreRecords()

    /**
     * Removes this view model from ConversationMediaUploader's listeners, so later upload
     * callbacks no longer change records; an override should call super.
     */
    open fun clear() {
        ConversationMediaUploader.instance.removeUploadListener(this)
    }

    /**
     * 添加消息: hands the payload to the bound [MessageSentBroadcast], which appends it to the list.
     */
    open fun onRecordAdded(message: MessagePayload) {
        // If no broadcast is bound, the message is dropped from the list without any error.
        messageSentBroadcast?.onMessagesSent(message)
    }

    /**
     * 更新消息
     */
    open fun onRecordUpdated(mid: Long, encrypt: ByteArray) {}

    /** Asks the list to redraw the last record, after one was added to [records] on the main thread. */
    protected fun notifyRecordsUpdated() = noticeRecordLiveData.postLiveDataValue(records.lastIndex)

    /**
     * 删除消息
     */
    abstract fun deleteRecords(vararg key: Long)

    /**
     * 重发消息
     */
    abstract fun resendMessageByAdapterPosition(payload: MessagePayload)

    /**
     * 删除单条消息
     */
    abstract fun deleteMessage(midHash: Long, mid: ByteArray)


    /**
     * Linear scan by message key. It returns the position of the first match, or -1 when no record
     * has that key. For example, keys [11, 12, 13] and key 13 give 2.
     */
    private fun findRecordIndex(key: Long): Int {
        var index = 0
        for (payload in records) {
            if (payload.message.key == key) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * All payloads go to the broadcast in one onMessagesSent call. After a 150 ms pause, the
     * uploads start in order on the main dispatcher. With delaySend, a 1 s pause follows each
     * upload, so three images take about 3 s to start. An upload whose type is not 2, 3 or 7 is
     * shown in the list, but no upload is started for it here.
     */
    @WorkerThread
    protected suspend fun onSendResult(delaySend: Boolean, vararg uploads: Upload) {
        val payloads = uploads.map { it.payload }.toTypedArray()
        withContext(Dispatchers.Main) {
            messageSentBroadcast?.onMessagesSent(*payloads)
            delay(150)
            for (upload in uploads) {
                // dispatch by upload type: image, video, file
                when (upload.type) {
                    2 -> ConversationMediaUploader.instance.uploadPicture(upload)
                    3 -> ConversationMediaUploader.instance.uploadVideo(upload)
                    7 -> ConversationMediaUploader.instance.uploadOriginal(upload)
                }
                if (delaySend) {
                    delay(1000)
                }
            }
        }
    }

    /**
     * A key no longer in records, for example after a reload, is ignored; otherwise the record's
     * sendStatus becomes 3 and its row redraws.
     */
    @MainThread
    override fun onUploadStarted(key: Long) {
        val index = findRecordIndex(key)
        if (index < 0) {
            return
        }
        records[index].message.sendStatus = 3
        noticeRecordLiveData.postLiveDataValue(index)
    }

    /**
     * Video uploads set sendStatus 5 and others set 4; as with the other callbacks, an unknown key
     * does nothing.
     */
    @MainThread
    override fun onUploadProgress(key: Long, isVideo: Boolean) {
        val status = if (isVideo) 5
        else 4
        val index = findRecordIndex(key)
        if (index < 0) {
            return
        }
        records[index].message.sendStatus = status
        noticeRecordLiveData.postLiveDataValue(index)
    }

    /**
     * Success does not change sendStatus here. It only posts the index, so the row redraws with
     * what its payload now holds.
     */
    @MainThread
    override fun onUploadSucceeded(key: Long, files: List<UploadPack>) {
        val index = findRecordIndex(key)
        if (index < 0 || index >= records.size) {
            return
        }
        noticeRecordLiveData.postLiveDataValue(index)
    }

    /**
     * Sets sendStatus 2 on the matching record so its row shows the failed state; unknown keys are
     * ignored.
     */
    @MainThread
    override fun onUploadFailed(key: Long) {
        val index = findRecordIndex(key)
        if (index < 0) {
            return
        }
        records[index].message.sendStatus = 2
        noticeRecordLiveData.postLiveDataValue(index)
    }

    /**
     * Only the broadcast reference is dropped here; removing the upload listener is done by clear.
     */
    override fun onCleared() {
        super.onCleared()
        messageSentBroadcast = null
    }

    fun createQid() = Qid(chatType, targetId)

    /**
     * On IO, it looks up this chat's row. Only if the row is missing does it build one from the
     * latest stored message: the group table for group chats, and the single table for private
     * chats and special recipients. Other chat types build no row but still set conversationListed
     * and call the hook. A missing DAO or latest message returns early and leaves the flag false,
     * so a later call tries again. If the row already exists, nothing changes.
     */
    fun checkConversationListHasThisId() {
        if (conversationListed) {
            return
        }

        launchOnIoTryCatchPrintTrack {
            val key = Qid.calcChecksum(chatType, targetId)
            if (Dao.conversationListDao?.getConversation(key) == null) {
                val table = if (ConversationHelper.instance.isGroupChat(chatType)) {
                    val dao = Dao.conversationGroupDao ?: return@launchOnIoTryCatchPrintTrack
                    val message = dao.getLatestMessageAsync(targetId) ?: return@launchOnIoTryCatchPrintTrack
                    ConversationHelper.instance.toGroupConversation(message)
                } else {
                    if (ConversationHelper.instance.isPrivateChat(chatType)) {
                        val dao = Dao.conversationSingleDao ?: return@launchOnIoTryCatchPrintTrack
                        val message = dao.getLatestByOwnerSuspend(targetId) ?: return@launchOnIoTryCatchPrintTrack
                        ConversationHelper.instance.toSingleConversation(message)
                    } else {
                        if (ConversationHelper.instance.isSpecialRecipient(chatType, targetId)) {
                            val dao = Dao.conversationSingleDao ?: return@launchOnIoTryCatchPrintTrack
                            val message = dao.getLatestByOwnerSuspend(targetId) ?: return@launchOnIoTryCatchPrintTrack
                            ConversationHelper.instance.toSingleConversation(message)
                        } else {
                            null
                        }
                    }
                }
                if (table != null) {
                    Dao.conversationListDao?.insertSuspend(table)
                }
                conversationListed = true
                // An open chats tab lists the new row, as it lists the chat a message starts.
                val payload = table?.toPayload(null)
                // The new row is handed to recordObservable and the hook runs on the main thread;
                // a null table skips only the first of these.
                withContext(Dispatchers.Main) {
                    payload?.let { ConversationMessageProcessor.getInstance().recordObservable.onRecordPayload(it) }
                    this@ConversationRecordViewModel.onConversationListEntryAdded()
                }
            }
        }
    }

    /**
     * Called on the main thread after checkConversationListHasThisId handled a missing row; it
     * does nothing by default.
     */
    protected open fun onConversationListEntryAdded() {
    }

    /**
     * Only refreshes conversationListed from the database on IO and never inserts a row.
     */
    fun checkListHasId() {
        launchOnIoTryCatchPrintTrack {
            val entity = Dao.conversationListDao?.getConversation(Qid.calcChecksum(chatType, targetId))
            conversationListed = entity != null
            LogUtil.instance.logVerbose("==> List has conversation:${conversationListed}")
        }
    }

    /**
     * Returns null instead of throwing when the JSON cannot be parsed into MediaMeta.
     */
    fun parseMediaMeta(meta: String): MediaMeta? {
        return tryOrNull {
            GsonUtils.fromJson(meta, MediaMeta::class.java)
        }
    }

    /**
     * A null payload only shows the send-failure toast. Otherwise the payload is added on the main
     * thread, and then the conversation list row is checked, so a first message in a new chat also
     * creates its row.
     */
    @WorkerThread
    protected open suspend fun onSendResult(payload: MessagePayload?) {
        if (payload == null) {
            UiUtil.instance.showResourceToast(R.string.message_send_failure)
        } else {
            withContext(Dispatchers.Main) {
                this@ConversationRecordViewModel.onRecordAdded(payload)
            }
            checkConversationListHasThisId()
        }
    }

    fun setMessageSentBroadcast(messageSentBroadcast: MessageSentBroadcast) {
        this.messageSentBroadcast = messageSentBroadcast
    }

    fun clearMessageSentBroadcast() {
        messageSentBroadcast = null
    }

    /**
     * Returns null outside group chats or when anonymousId is 0. The first call asks
     * AnonymousUtils for the name and hash pair and caches it in anonymousPair, and later calls
     * reuse that cache. If the lookup gives null, the cache stays null, this returns null, and the
     * next call asks again.
     */
    @WorkerThread
    protected fun buildAnonymousInfo(): PbMeta.AnonymousInfo? {
        if (!isGroupChat || 0L == anonymousId) {
            return null
        }
        val local = anonymousPair
        if (local == null) {
            var hash: Long
            val pair = AnonymousUtils.getAnonymousName(currentUserId, anonymousId).also { anonymousPair = it }
                ?: return null
            hash = pair.second
            return PbMeta.AnonymousInfo.newBuilder().setHash(hash).setName(pair.first).build()
        }
        return PbMeta.AnonymousInfo.newBuilder().setHash(local.second).setName(local.first).build()
    }

    /**
     * Built anew for each send, so it captures the current type, anonymousId and anonymous name at
     * that moment.
     */
    protected fun createSendInfo(flags: PbTypes.MsgToFlags? = null, isForward: Boolean = false): SendInfo {
        val anonymousInfo = this.buildAnonymousInfo()
        return SendInfo(chatType, targetId, type, anonymousInfo, flags, anonymousId, isForward)
    }

    /**
     * Every single-message send below follows this shape: build SendInfo, call the MessageSender
     * method on IO, then pass the payload, which may be null, to onSendResult.
     */
    open fun sendTextMessage(textExtra: TextExtra, msgFlags: PbTypes.MsgToFlags? = null, isForward : Boolean = false) {
        launchOnIoTryCatchPrintTrack {
            val payload = MessageSender.instance.sendText(createSendInfo(msgFlags,isForward), textExtra)
            onSendResult(payload)
        }
    }

    open fun sendEmotionMessage(sticker: PbMeta.MsgMetaContentStickers,isForward : Boolean = false) {
        launchOnIoTryCatchPrintTrack {
            val payload =
                MessageSender.instance.sendStickers(createSendInfo(isForward = isForward), sticker)
            onSendResult(payload)
        }
    }

    /**
     * Images go through the upload path: MessageSender returns Upload jobs, and onSendResult shows
     * them and then uploads them, with optional 1 s spacing.
     */
    open fun sendImageMessage(
        images: Collection<ImageExtra>,
        delaySend: Boolean = false,
        isForward: Boolean = false,
    ) {
        launchOnIoTryCatchPrintTrack {
            showLoadingLiveData.postLiveDataValue(images.size > 1)
            val uploads =
                MessageSender.instance.sendImages(createSendInfo(isForward = isForward), images)
            onSendResult(delaySend, *uploads)
        }
    }

    open fun sendVideoMessage(
        videos: Collection<VideoExtra>,
        delaySend: Boolean = false,
        isForward: Boolean = false,
    ) {
        launchOnIoTryCatchPrintTrack {
            showLoadingLiveData.postLiveDataValue(videos.size > 1)
            val uploads =
                MessageSender.instance.sendVideos(createSendInfo(isForward = isForward), videos)
            onSendResult(delaySend, *uploads)
        }
    }

    /**
     * Audio is always a single upload, with no delay and no loading flag posted.
     */
    open fun sendAudioMessage(path: String, duration: Int) {
        launchOnIoTryCatchPrintTrack {
            val upload = MessageSender.instance.sendMediaFile(createSendInfo(), path, duration)
            onSendResult(false, upload)
        }
    }

    fun sendFileMessage(fileList: ArrayList<FileData>,delaySend : Boolean = false,isForward : Boolean = false) {
        launchOnIoTryCatchPrintTrack {
            showLoadingLiveData.postLiveDataValue(fileList.size > 1)
            val uploads =
                MessageSender.instance.sendFiles(createSendInfo(isForward = isForward), fileList)
            onSendResult(delaySend,*uploads)
        }
    }

    /**
     * Four outcomes: an exception in sending gives null and the failure toast; a payload is added
     * as usual; no payload with error text shows that text; no payload and empty error text goes
     * to onSendResult(null), which also shows the failure toast.
     */
    fun sendGroupNoteMessage(textExtra: TextExtra, replyMsg: ReplyInputView.ReplyMessage) {
        launchOnIoTryCatchPrintTrack {
            val result: Sender.SendResult? = tryLogOrNull {
                MessageSender.instance.sendReplyWithResult(createSendInfo(), textExtra, replyMsg)
            }
            if (result == null) {
                UiUtil.instance.showResourceToast(R.string.message_send_failure)
            } else {
                if (result.payload != null) {
                    onSendResult(result.payload)
                } else {
                    if (result.error.isNotEmpty()) {
                        UiUtil.instance.showToast(result.error)
                    } else {
                        onSendResult(null)
                    }
                }
            }
        }
    }

    fun sendReplyMessage(textExtra: TextExtra, replyMsg: ReplyInputView.ReplyMessage) {
        launchOnIoTryCatchPrintTrack {
            val payload = MessageSender.instance.sendReplyText(createSendInfo(), textExtra, replyMsg)
            onSendResult(payload)
        }
    }

    /**
     * Every argument has a default, so a call without arguments sends zero coordinates with empty
     * name and address.
     */
    fun sendLocationMessage(
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        name: String = "",
        address: String = "",
        isForward: Boolean = false,
    ) {
        launchOnIoTryCatchPrintTrack {
            val extra = LocationExtra(latitude, longitude, name, address)
            val payload =
                MessageSender.instance.sendLocation(createSendInfo(isForward = isForward), extra)
            onSendResult(payload)
        }
    }

    open fun sendScreenShotMessage() {
        launchOnIoTryCatchPrintTrack {
            val payload = MessageSender.instance.sendScreenShot(createSendInfo())
            onSendResult(payload)
        }
    }

    /**
     * Each coupon is sent as its own share message, one after another. The detail is set only when
     * couponData and its detail are both present.
     */
    fun sendCoupon(list: List<PayCouponBean>) {
        launchOnIoTryCatchPrintTrack {
            for (coupon in list) {
                // A coupon travels as share content 1 holding its ShareCouponGift.
                val builder = PbPayment.ShareCouponGift.newBuilder().setCoupon(coupon.couponUser)
                coupon.couponData?.detail?.let { builder.setDetail(it) }
                val gift = builder.build()
                val payload = MessageSender.instance.sendShare(createSendInfo(), ShareContent(1, gift.toByteArray()))
                onSendResult(payload)
            }
            ldSendCouponFinish.postLiveDataValue(true)
        }
    }

    /**
     * Does nothing unless the chat is private; the gift reply carries the original sender and mid.
     */
    fun receiveCouponGift(
        sender: Long,
        mid: ByteArray,
        coupon: PbPayment.ShareCouponGift,
    ) {
        launchOnIoTryCatchPrintTrack {
            if (ConversationHelper.instance.isPrivateChat(chatType)) {
                val payload =
                    MessageSender.instance.sendCouponGift(sender, mid, createSendInfo(), coupon)
                onSendResult(payload)
            }
        }
    }

    /** Starts the burn countdown of the record at [index]; an index outside records does nothing. */
    fun onBurnMessageReceived(index: Int) {
        val message = records.getOrNull(index)?.message ?: return
        ExpiringMessageManager.tryStartExpiring(chatType, targetId, message.key, message.burnSeconds, message.burnEnd)
    }

    /** Adds the sticker at [path] to the favorite emotions; a sticker already there only shows a toast. */
    fun addFavoriteSticker(path: String, width: Int, height: Int) =
        launchOnIoTryCatchPrintTrack { favoriteEmotionTask(path, width, height) }

    fun sendRpMessage(packet: PbMeta.MsgMetaContentScorePacket) {
        launchOnIoTryCatchPrintTrack {
            val payload = MessageSender.instance.sendScorePacket(createSendInfo(), packet)
            onSendResult(payload)
        }
    }

    fun sendCardMessage(metaCard: MetaCard) {
        launchOnIoTryCatchPrintTrack {
            val payload = MessageSender.instance.sendMetaCard(createSendInfo(), metaCard)
            onSendResult(payload)
        }
    }

    open fun share(shareContent: ShareContent,isForward : Boolean = false) {
        launchOnIoTryCatchPrintTrack {
            val payload =
                MessageSender.instance.sendShare(createSendInfo(isForward = isForward), shareContent)
            onSendResult(payload)
        }
    }

    /**
     * True for lengths of 20 and more: 19 gives false and 20 gives true.
     */
    protected fun isBeyondLimit(len: Int): Boolean {
        return len >= 20
    }

    /**
     * Despite its name, this sends a burn-read event carrying the mid of the record at position.
     * It runs on the calling thread, and out-of-range positions do nothing.
     */
    fun resendMessage(position: Int) {
        if (position < 0 || position >= records.size) {
            return
        }
        MessageSender.instance.sendBurnReadEvent(
            createSendInfo(),
            Mid.from(records[position].message.mid)
        )
    }

    /**
     * If the reward call reports failure, only its error toast is shown. With a nonzero gid, a
     * type 50001 notification is stored in the group table and shown as a chat type 3 payload for
     * gid. With gid 0, a score message is saved and shown as a chat type 1 payload for tid.
     */
    fun scoreGive(tid : Long,score : Long,gid : Long) {
        launchOnIoTryCatch({
            val result = scoreRewardRep.scoreGive(tid,score, gid)
            if (!result.success()) {
                UiUtil.instance.showToast(result.error)
                return@launchOnIoTryCatch
            }
            // One new mid supplies the stored message id, its time and the hash used as the record
            // key, so the stored row and the shown record match.
            val mid = IdUtils.nextMid
            if (gid != 0L) {
                val notificationUser =
                    NotificationUser(SpUserHelper.instance.userId, "", "")
                val tNickName = UserCache.getOrLoad(tid)?.showName ?: ""
                // The group display name falls back to the user's show name, and that falls back
                // to an empty string.
                val grNickName = GroupMemberCache.instance.getBundle(gid, tid)?.showName ?: tNickName
                val tNotificationUser = NotificationUser(tid, tNickName, grNickName)
                val data = ScoreGiveMeta(
                    chatType,
                    notificationUser,
                    tNotificationUser,
                    score
                ).toContainer()
                // The timestamp of this stored row is reused as the shown message time, so the
                // list and the database agree.
                val database = ConversationHelper.instance.buildGroupNotificationTable(gid,SpUserHelper.instance.userId,mid.original,mid.time,data)
                Dao.conversationGroupDao?.insertSuspend(database)
                val content = MessageContent(
                    uid = tid,
                    user = UserCache.getUserWithExpiry(tid),
                    mid = mid.original,
                    key = mid.hash,
                    time = database.timestamp,
                    type = 50001,
                    notification = data
                )
                val payload = MessagePayload(
                    3,
                    gid,
                    message = content
                )
                withContext(Dispatchers.Main) {
                    this@ConversationRecordViewModel.onRecordAdded(payload)
                }
            } else {

                val sender =
                    PbTypes.IdName.newBuilder().setId(SpUserHelper.instance.userId)
                        .build()
                val receiver = PbTypes.IdName.newBuilder().setId(tid).build()

                val scoreMessage = ConversationHelper.instance.createScoreMessage(
                    gid,
                    sender,
                    receiver,
                    mid,
                    score
                )
                // Saved before it is shown, so the record is already stored when the broadcast
                // adds it.
                scoreMessage.save()

                val payload = MessagePayload(
                    1,
                    tid,
                    message = scoreMessage.toMessageContent()
                )
                withContext(Dispatchers.Main) {
                    this@ConversationRecordViewModel.onRecordAdded(payload)
                }
            }
        }, {

        })
    }

}
