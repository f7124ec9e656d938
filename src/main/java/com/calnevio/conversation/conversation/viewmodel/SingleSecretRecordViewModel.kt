/*
 * Keeps the message list of a one-to-one conversation whose messages can burn. refreshRecords and
 * loadMoreRecords read pages of up to 20 visible rows on an IO coroutine, drop rows whose burnEnd
 * has passed by server time, add a start-of-conversation payload when a page is short, and post
 * the result to refreshLiveData or loadMoreLiveData. For the special recipient, refreshRecords
 * also triggers the customer-service prompt, and buildCustomerServiceQuesAndAns writes local
 * question and answer rows. Both write through FtsHelper, announce the new payload on the main
 * thread through messageSentBroadcast, then refresh again. The instance registers as an upload
 * listener when built, and clear removes it.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.util.Size
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.dao.ConversationSingleDao
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.message.upload.FileUploader
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.filepicker.ui.FileData
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SingleSecretRecordViewModel : ConversationRecordViewModel() {

    /**
     * Created on first use, which only happens inside getCustomerServerHelp.
     */
    private val repMsgSticky: MessageStickyRepository by lazy { MessageStickyRepository() }

    init {
        // Registration happens once per instance, and clear must run to undo it, or the uploader
        // keeps a reference to this view model.
        ConversationMediaUploader.addUploadListener(this)
    }

    /**
     * 检查并加载客服助手
     */
    private fun getCustomerServerHelp() {
        // Only the special recipient gets the help prompt; for any other chat nothing is queried
        // or inserted.
        if (!ConversationHelper.isSpecialRecipient(chatType, targetId)) {
            return
        }
        launchOnIoTryCatchPrintTrack {
            // A failed customer-service query is swallowed, so a network error falls through to
            // inserting the prompt. Only a 200 reply with a positive uid stops it.
            try {
                // 查询客服信息
                val queryBelongCS =
                    MsgApi.instance.queryCustomerServiceHelp(SpUserHelper.gender, 0L)
                // Example: code 200 with data.uid 0 goes on to the prompt, while code 200 with uid
                // 42 returns here.
                if (queryBelongCS.code == 200L && queryBelongCS.data != null && (queryBelongCS.data?.uid
                        ?: 0L) > 0L
                ) {
                    // 已查询到客服 uid，不再插入提示
                    return@launchOnIoTryCatchPrintTrack
                }
            } catch (e: Exception) {
            }
            // An unsuccessful auto-message reply ends the coroutine without inserting anything.
            val data = repMsgSticky.customerServerAutoMsg()
            if (!data.success()) return@launchOnIoTryCatchPrintTrack

            val cfg = data.body!!
            // A non-empty cs text is saved to SpUserHelper, so the later duplicate check and the
            // fallback content both use the newest text.
            if (!cfg.cs.isNullOrEmpty()) {
                SpUserHelper.csHelpContent = cfg.cs
            }
            // Suspends 700 ms, without blocking the IO thread, before the current records are
            // inspected.
            delay(700)
            // 最后一条已是相同的客服提示，或是问答消息时不再插入
            if (records.isNotEmpty() && records.last().message.type == 8193 &&
                records.last().message.textMsgContent == SpUserHelper.csHelpContent
            ) {
                return@launchOnIoTryCatchPrintTrack
            }
            // Type 8194 is the answer type written by buildCustomerServiceQuesAndAns for a problem
            // with a key, so no prompt is added after such an answer.
            if (records.last().message.type == 8194) {
                return@launchOnIoTryCatchPrintTrack
            }
            // The row key is the 64-bit hash of freshly generated mid bytes, which ties key and
            // mid together. The question and answer rows use the same derivation.
            val mid: ByteArray = IdUtils.nextMidBytes
            val msgHash: Long = IdUtils.hash64(mid)
            val recipient: Long = targetId
            // Sender and owner are both the target, and toUid is the current user, so the prompt
            // is stored as a message received from the other party.
            val senderId: Long = targetId
            val currentUid: Long = currentUserId
            val msgType: Int = ConversationHelper.buildSinglePackedMt(targetId, 8193)
            val serverMs: Long = ServerSync.getServerTime()
            val target: Int = type
            val retContent = if (!cfg.cs.isNullOrEmpty()) cfg.cs else SpUserHelper.csHelpContent
            // receiptStatus 2 keeps this row out of the read-receipt search in refreshRecords and
            // loadMessagesByMid, which skips messages already at 2.
            val session = ConversationSingleTable(
                key = msgHash,
                mid = mid,
                owner = recipient,
                fromUid = senderId,
                toUid = currentUid,
                mt = msgType,
                type = 8193,
                textContent = retContent,
                timestamp = serverMs,
                sendStatus = 0,
                receiptStatus = 2
            ).also {
                // The row is written through FtsHelper before the payload is built from it.
                FtsHelper.insertSingle(it)
            }
            val payload = MessagePayload.create(
                chatType, targetId,
                session.toMessageContentWorkerThread(true)
            )
            // The listener is called on the main thread; a null listener is skipped.
            withContext(Dispatchers.Main) {
                messageSentBroadcast?.onMessagesSent(payload)
            }
            // This refresh calls getCustomerServerHelp again. That second pass stops early only
            // through the uid query, a failed config reply, or the last-record checks above.
            refreshRecords()
        }
    }

    override fun loadMoreRecords() {
        if (records.isEmpty())
            // With nothing shown yet there is no cursor to page from, so a full refresh is done
            // instead.
            return refreshRecords()
        launchOnIoTryCatchWithDefaults({
            // 1、最后一行记录进行分页加载
            val last = lastRecordId
            // Reads up to 20 rows before lastRecordId; a null DAO gives an empty page.
            val list =
                singleDao?.queryVisiblePageBefore(
                    targetId,
                    last,
                    20
                ) ?: arrayListOf()

            // 没有更多数据了
            if (list.isEmpty()) {
                // When the page is empty, a start-of-conversation payload is posted only if the
                // first shown record is not type 50002; otherwise an empty list is posted.
                if (records[0].message.type != 50002) {
                    postLiveDataValue(
                        loadMoreLiveData,
                        arrayListOf(
                            ConversationHelper.buildSystemPayload(
                                chatType,
                                targetId,
                                true
                            )
                        )
                    )
                } else {
                    postLiveDataValue(loadMoreLiveData, ArrayList())
                }
                return@launchOnIoTryCatchWithDefaults
            }

            // 2、新的数据中，处理基础的阅后即焚消息
            val converted = arrayListOf<MessagePayload>()

            // The queried page is reversed before conversion. loadMessagesByMid reverses its rows
            // the same way, and refreshRecords reverses its first page.
            val ordered = list.reversed()
            val now = ServerSync.getServerTime()
            ordered.forEach {
                // 判定消息焚毁时间
                if (it.burnEnd in 1L until now) {
                    return@forEach
                }
                converted += MessagePayload.create(
                    chatType,
                    targetId,
                    it.toMessageContentWorkerThread()
                )
            }
            // The count is taken from the queried rows before burnt messages are dropped, so the
            // start-of-conversation payload is added at index 0 only for a page of fewer than 20 rows.
            if (list.size < 20) {
                converted.add(
                    0,
                    ConversationHelper.buildSystemPayload(chatType, targetId, true)
                )
            }

            // The observer receives only this page; merging it with the shown records is left to
            // the receiver.
            postLiveDataValue(loadMoreLiveData, converted)
        }, {
            // On any failure the error is logged and an empty list is still posted, so a waiting
            // observer always gets a result.
            LogUtil.e(it)
            postLiveDataValue(loadMoreLiveData, arrayListOf())
        })
    }

    fun buildCustomerServiceQuesAndAns(bean: ProblemKey) {
        // Question-and-answer handling is limited to the special recipient, like the help prompt.
        if (!ConversationHelper.isSpecialRecipient(chatType, targetId)) {
            return
        }
        if (bean.type < 0) {
            // A negative type sends the keywords as an ordinary text message flagged MTF_TryCS
            // through the normal send path, with no local answer row.
            sendTextMessage(
                TextExtra(bean.keywords, null),
                PbTypes.MsgToFlags.MTF_TryCS
            )
            return
        }
        // A network URL opens a web page instead of writing rows; a null url is tested as an empty
        // string.
        if (FileApiUtil.isNetworkUrl(bean.url ?: "")) {
            ArouterUtils.openWebUrl(bean.url)
            return
        }
        // Writes two local rows in order: first the question as if sent by the user, then the
        // answer as if sent by the target.
        launchOnIoTryCatchWithDefaults({
            run {
                val mid: ByteArray = IdUtils.nextMidBytes
                val msgHash: Long = IdUtils.hash64(mid)
                val recipient: Long = targetId
                // The question's fromUid comes from SpUserHelper.uid, while toUid is
                // currentUserId.
                val from = SpUserHelper.uid
                val currentUserId1 = currentUserId
                // The packed type is built from the user's uid with plain text type 1.
                val msgType = ConversationHelper.buildSinglePackedMt(
                    SpUserHelper.uid,
                    1
                )
                val serverTime = ServerSync.getServerTime()
                val target: Int = type
                val textContent = bean.keywords
                val session = ConversationSingleTable(
                    key = msgHash,
                    mid = mid,
                    owner = recipient,
                    fromUid = from,
                    toUid = currentUserId1,
                    mt = msgType,
                    type = 1,
                    textContent = textContent,
                    timestamp = serverTime,
                    sendStatus = 0,
                    receiptStatus = 2
                ).also {
                    FtsHelper.insertSingle(it)
                }
                val quesPayload = MessagePayload.create(
                    chatType, targetId,
                    session.toMessageContentWorkerThread(true)
                )
                withContext(Dispatchers.Main) {
                    messageSentBroadcast?.onMessagesSent(quesPayload)
                }
            }
            refreshRecords()
            // After the question is refreshed, waits 300 ms before writing the answer row.
            delay(300)

            run {
                val mid: ByteArray = IdUtils.nextMidBytes
                // A null or empty key gives a plain text answer (type 1) holding bean.answer.
                // Otherwise type 8194 stores the whole ProblemKey as Gson JSON. Example: key "a1"
                // gives type 8194 with the JSON of bean as textContent.
                val msgType: Int = if (bean.key.isNullOrEmpty()) {
                    1
                } else {
                    8194
                }
                val msgHash: Long = IdUtils.hash64(mid)
                val recipient: Long = targetId
                val senderId: Long = targetId
                val currentUserId1: Long = currentUserId
                val userMsgType =
                    ConversationHelper.buildSinglePackedMt(targetId, msgType)
                val serverTime = ServerSync.getServerTime()
                val target: Int = type
                val textContent = if (msgType == 8194) {
                    GsonUtils.toJson(bean)
                } else {
                    bean.answer
                }

                val session = ConversationSingleTable(
                    key = msgHash,
                    mid = mid,
                    owner = recipient,
                    fromUid = senderId,
                    toUid = currentUserId1,
                    mt = userMsgType,
                    type = msgType,
                    textContent = textContent,
                    timestamp = serverTime,
                    sendStatus = 0,
                    receiptStatus = 2
                ).also {
                    FtsHelper.insertSingle(it)
                }
                val ansPayload = MessagePayload.create(
                    chatType, targetId,
                    session.toMessageContentWorkerThread(true)
                )
                withContext(Dispatchers.Main) {
                    messageSentBroadcast?.onMessagesSent(ansPayload)
                }
            }
            // The second refresh loads the answer row into the list.
            refreshRecords()
        }, {

        })
    }

    // 加载一定数量的消息
    suspend fun loadMessagesByMid(mid: Long): ArrayList<MessagePayload> {
        // This local list shadows the records property and is what the method returns.
        val records = ArrayList<MessagePayload>()
        // 1、根据指定的mid查找后续消息，加载一定数量的消息
        val list = (if (mid > 0) {
            // 1.1 加载指定的消息
            singleDao?.queryVisibleFromHashSuspend(targetId, mid)?.toMutableList()
        } else {
            // 1.2 首次加载页面
            singleDao?.queryVisibleByOwner(targetId)?.toMutableList()
        } ?: arrayListOf()).also {
            // The rows are reversed in place before any history is prepended.
            it.reverse()
        }
        // 1.3 获取后续消息不足 PAGE_SIZE
        if (list.size < 20 && mid > 0) {
            // 在指定的mid之前，获取一定数量的历史消息
            singleDao?.queryVisiblePageBefore(
                targetId,
                lastMessageId,
                20
            ).also { afterwards ->
                list.addAll(0, (afterwards ?: arrayListOf()).reversed())
            }
        }

        //2、判断时候存在消息
        if (list.isEmpty()) {
            // With no rows at all, only the start-of-conversation payload is returned and no read
            // receipt is sent.
            records.add(
                0,
                ConversationHelper.buildSystemPayload(chatType, targetId, true)
            )
            return records
        }

        // 将新的数据转换
        val tempList = arrayListOf<MessagePayload>()
        // Applies the same burn rule as loadMoreRecords: a burnEnd between 1 and now, excluding
        // now, drops the row.
        ServerSync.getServerTime().also { now ->
            list.forEach {
                if (it.burnEnd in 1L until now) {
                    return@forEach
                }
                tempList += MessagePayload.create(
                    chatType,
                    targetId,
                    it.toMessageContentWorkerThread()
                )
            }
        }

        // The start-payload check uses the row count taken before burnt rows were dropped, so a
        // full page of 20 with burnt rows gets no start payload.
        records.also {
            it.clear()
            it.addAll(tempList)
            // 如果不足一页，则加上开始会话消息
            if (list.size < 20) {
                it.add(
                    0,
                    ConversationHelper.buildSystemPayload(chatType, targetId, true)
                )
            }
        }

        // 将最后一条对方消息回执为已读
        if (SpUserHelper.hasUnsetPrivacy()) {
            // Scans from the newest end for the first message from the other party whose
            // receiptStatus is not 2, and sends a read receipt for its mid. This runs only when
            // hasUnsetPrivacy is true.
            var record: MessagePayload? = null
            for (i in records.indices.reversed()) {
                val it = records[i]
                // 首个非自己发起且状态不为 2 的消息
                if (it.message.uid != currentUserId && it.message.receiptStatus != 2) {
                    record = it
                    break
                }
            }
            record?.let { record ->
                ConversationMessageProcessor.instance.receiptMsgStatus(
                    record.conversationType,
                    record.conversationId,
                    PbMsg.MsgReceiptStatus.MRS_Read,
                    record.message.mid,
                    false,
                    false
                )
            }
        }
        return records
    }

    /**
     * Fetches the DAO on each access and may be null; every caller falls back to an empty list or
     * returns.
     */
    private val singleDao: ConversationSingleDao?
        get() = Dao.getConversationSingleDao()

    /**
     * Reads the peer's burn setting. A stored 0 is turned into Int.MAX_VALUE, written back to the
     * user row and copied to type; any other value is copied to type as is.
     */
    fun queryBurnTime() {
        launchOnIoTryCatchPrintTrack {
            Dao.getUserDao()?.let { userDao ->
                userDao.getUserByIdAsync(targetId)?.also {
                    if (it.burn == 0) {
                        type = Int.MAX_VALUE
                        it.burn = Int.MAX_VALUE
                        Dao.getUserDao()?.update(it)
                    } else {
                        type = it.burn
                    }
                }
            }
        }
    }

    /**
     * 刷新最新的聊天记录
     */
    override fun refreshRecords() {
        launchOnIoTryCatchWithDefaults({
            val list: MutableList<ConversationSingleTable> = mutableListOf()
            // With an anchor, rows from lastMessageId onward are read. If there are fewer than 20,
            // up to 20 earlier rows are reversed and placed in front. Example: 5 newer rows plus
            // 20 older give 25 rows, so no start payload is added.
            if (lastMessageId > 0) {
                val newer = singleDao?.queryVisibleFromHashSuspend(
                    targetId,
                    lastMessageId
                ) ?: mutableListOf()
                // 新消息不足一页时，补充之前的历史消息
                if (newer.size < 20) {
                    val older = singleDao?.queryVisiblePageBefore(
                        targetId,
                        lastMessageId,
                        20
                    )?.toMutableList() ?: mutableListOf()
                    older.reverse()
                    list.addAll(older)
                }
                list.addAll(newer)
            } else {
                // Without an anchor, the latest page of up to 20 rows is read; it is reversed
                // further down.
                list.addAll(
                    singleDao?.queryVisiblePage(
                        targetId,
                        20
                    ) ?: mutableListOf()
                )
            }
            // An empty conversation still runs getCustomerServerHelp, so an empty chat can receive
            // the prompt.
            if (list.isEmpty()) {
                postLiveDataValue(
                    refreshLiveData,
                    arrayListOf(
                        ConversationHelper.buildSystemPayload(
                            chatType,
                            targetId,
                            true
                        )
                    )
                )
                getCustomerServerHelp()
                return@launchOnIoTryCatchWithDefaults
            }
            val converted = arrayListOf<MessagePayload>()
            // Only the no-anchor page is reversed here; the anchor branch has already put the
            // older rows in front of the newer ones.
            if (lastMessageId <= 0) {
                list.reverse()
            }
            ServerSync.getServerTime().also { now ->
                list.forEach {
                    if (it.burnEnd in 1L until now) {
                        return@forEach
                    }
                    converted += MessagePayload.create(
                        chatType,
                        targetId,
                        it.toMessageContentWorkerThread()
                    )
                }
                // As in the other loaders, the row count before burn filtering decides whether the
                // start payload goes at index 0.
                if (list.size < 20) {
                    converted.add(
                        0,
                        ConversationHelper.buildSystemPayload(chatType, targetId, true)
                    )
                }
            }
            // Logs the media of each type 2 payload at debug level; the posted list is unchanged.
            converted.filter { it.message.type == 2 }
                .map { it.message.mediaMeta?.media?.media }
                .forEach {
                    LogUtil.debug(it.toString())
                }
            postLiveDataValue(refreshLiveData, converted)
            // Runs the help-prompt check in its own coroutine after the list is posted.
            getCustomerServerHelp()
            LogUtil.info("==> Status payload. 查找")
            // 将最后一条对方消息回执为已读
            if (SpUserHelper.hasUnsetPrivacy()) {
                // Unlike loadMessagesByMid, this path also calls markRead for the same message.
                converted.reversed().firstOrNull {
                    // 首个非自己发起且状态不为 2 的消息
                    it.message.uid != currentUserId && it.message.receiptStatus != 2
                }?.also {
                    // Sends an MRS_Read receipt for the newest unreceipted message from the other
                    // party.
                    ConversationMessageProcessor.instance.receiptMsgStatus(
                        it.conversationType,
                        it.conversationId,
                        PbMsg.MsgReceiptStatus.MRS_Read,
                        it.message.mid,
                        false,
                        false
                    )
                    ConversationMessageProcessor.instance.markRead(it.conversationType, it.conversationId)
                }
            }
        }, {
            // Any failure posts an empty list to refreshLiveData.
            postLiveDataValue(refreshLiveData, arrayListOf())
        })
    }

    override fun resendMessageByAdapterPosition(payload: MessagePayload) {
        launchOnIoTryCatchPrintTrack {
            // The row is reloaded by key; if it is no longer visible, nothing is resent.
            val message =
                singleDao?.getVisibleByHash(
                    payload.message.key
                ) ?: return@launchOnIoTryCatchPrintTrack
            // The old row is deleted, in its own coroutine, before its content is parsed. A row
            // whose meta cannot be parsed is therefore removed and not sent again.
            deleteMessage(message.key, message.mid)
            when (message.type) {
                1 -> {
                    sendTextMessage(TextExtra(message.textContent, null))
                }

                2 -> {
                    // For image, video and audio, any pending upload under the old key is
                    // cancelled before the new send.
                    FileUploader.cancelUpload(message.key)
                    val media = parseMediaMeta(message.msgMeta)
                        ?: return@launchOnIoTryCatchPrintTrack
                    // Missing dimensions become 0 by 0.
                    val size = Size(media.media?.width ?: 0, media.media?.height ?: 0)
                    sendImageMessage(
                        listOf(
                            ImageExtra(
                                message.picLocal,
                                size,
                                message.picIsOriginal
                            )
                        )
                    )
                }

                3 -> {
                    FileUploader.cancelUpload(message.key)
                    val media = parseMediaMeta(message.msgMeta)
                        ?: return@launchOnIoTryCatchPrintTrack
                    val size = Size(
                        media.media?.width ?: 0,
                        media.media?.height ?: 0
                    )
                    val video = VideoExtra(
                        message.fileLocal,
                        media.media?.thumbLocal
                            ?: "",
                        size,
                        media.media?.duration
                            ?: 0,
                        message.picIsOriginal
                    )
                    sendVideoMessage(listOf(video))
                }

                4 -> {
                    FileUploader.cancelUpload(message.key)
                    val media = parseMediaMeta(message.msgMeta)
                        ?: return@launchOnIoTryCatchPrintTrack
                    val duration = media.media?.duration ?: 0
                    sendAudioMessage(message.fileLocal, duration)
                }

                5 -> {
                    val media = parseMediaMeta(message.msgMeta)
                        ?: return@launchOnIoTryCatchPrintTrack
                    sendLocationMessage(
                        media.location?.latitude
                            ?: 0.0,
                        media.location?.longitude
                            ?: 0.0,
                        media.location?.name
                            ?: "",
                        media.location?.addr
                            ?: ""
                    )
                }

                6 -> {
                    sendCardMessage(parseMediaMeta(message.msgMeta)?.card ?: return@launchOnIoTryCatchPrintTrack)
                }

                7 -> {
                    // The file path is taken from the adapter payload, not from the reloaded row.
                    // An empty path or a missing file stops the resend.
                    if (payload.message.fileLocal.isEmptyText()) {
                        return@launchOnIoTryCatchPrintTrack
                    }
                    val file = File(payload.message.fileLocal)
                    if (!file.exists()) {
                        return@launchOnIoTryCatchPrintTrack
                    }
                    sendFileMessage(arrayListOf(FileData(file)), false)
                }

                8 -> {
                    if (message.msgContent == null) {
                        return@launchOnIoTryCatchPrintTrack
                    }
                    // The stored content is converted to a sticker, then to its protocol form,
                    // before sending.
                    sendEmotionMessage(
                        StickerMeta.CREATOR.asProtocol(
                            StickerMeta.CREATOR.asSticker(checkNotNull(message.msgContent))
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the hash is used; the row is deleted through FtsHelper in a coroutine, so the call
     * returns before the deletion ends.
     */
    override fun deleteMessage(midHash: Long, mid: ByteArray) {
        launchOnIoTryCatchPrintTrack {
            FtsHelper.deleteSingleConversation(midHash)
        }
    }

    /**
     * All hashes are deleted one after another in a single coroutine; an empty argument list does
     * nothing.
     */
    override fun deleteRecords(vararg hash: Long) {
        launchOnIoTryCatchPrintTrack {
            hash.forEach {
                FtsHelper.deleteSingleConversation(it)
            }
        }
    }

    override fun clear() {
        // Undoes the upload-listener registration made in init.
        ConversationMediaUploader.removeUploadListener(this)
    }
}
