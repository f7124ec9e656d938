/*
 * Backs a one-to-one conversation screen. It reads stored ConversationSingleTable rows from the
 * single-chat DAO, drops rows whose burn time has passed, turns the rest into MessagePayload lists
 * and posts them to refreshLiveData or loadMoreLiveData. loadMoreRecords loads the newest page,
 * then updates the newest-received cache, starts the customer-service auto reply, sends a read
 * receipt and publishes bilateral-recall notices; refreshRecords fetches older pages anchored at
 * lastRecordId. Customer-service rows are written locally with FtsHelper.insertSingle and appended
 * to records on the main thread. The upload listener added in init is removed only by clear.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.util.Size
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.ProblemKey
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.dao.ConversationSingleDao
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.NewestReceiveMsgHelper
import com.calnevio.base.message.upload.ConversationMediaUploader
import com.calnevio.base.message.upload.FileUploader
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.conversation.impl.ImageExtra
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.conversation.repositories.MessageStickyRepository
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.expand.isBytesEmpty
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.StickerMeta
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.filepicker.ui.FileData
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbRepost
import com.dorlarix.im.PbShare
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Random

class SingleRecordViewModel : ConversationRecordViewModel() {

    /**
     * Created on first use through messageStickyRepository; only the customer-service auto reply
     * uses it.
     */
    private val messageStickyRepoLazy = lazy { MessageStickyRepository() }

    /**
     * Holds a pending recall request paired with an open-recall notice, or null when there is
     * none; posted only at the end of loadMoreRecords.
     */
    private val billRecallNoticeLazy = lazy { MutableLiveData<Pair<MessagePayload, MessagePayload?>>() }

    /**
     * Posted by loadMoreRecords only when an open-recall notice exists but no pending recall
     * request does.
     */
    private val noticeOpenBilRecallLazy = lazy { MutableLiveData<MessagePayload>() }

    /**
     * Registers this view model with the media uploader as soon as it is built; clear is the only
     * place that removes it again.
     */
    init {
        ConversationMediaUploader.addUploadListener(this)
    }

    /**
     * Filled by querySecretUnReadCount.
     */
    private val secretUnReadCountLazy = lazy { MutableLiveData<Int>() }

    /**
     * Each getter creates its LiveData on first access, so observers and posters share one
     * instance.
     */
    val billRecallNoticeLiveData: MutableLiveData<Pair<MessagePayload, MessagePayload?>> get() = billRecallNoticeLazy.value

    val noticeOpenBilRecallLiveData: MutableLiveData<MessagePayload> get() = noticeOpenBilRecallLazy.value

    val secretUnReadCountLiveData: MutableLiveData<Int> get() = secretUnReadCountLazy.value

    private val messageStickyRepository: MessageStickyRepository get() = messageStickyRepoLazy.value

    /**
     * May return null; every caller uses safe calls, so a missing DAO reads as an empty result or
     * a skipped delete.
     */
    private fun getConversationMessageDao(): ConversationSingleDao? {
        return Dao.getConversationSingleDao()
    }

    /**
     * Appends at most one local auto-reply row of type 8193, only for the special recipient and
     * only when the help query does not report a uid above 0.
     */
    private fun loadCustomerServiceHelp() {
        if (!ConversationHelper.isSpecialRecipient(chatType, targetId)) return
        launchOnIoTryCatchPrintTrack {
            try {
                // A 200 reply whose data has a uid above 0 ends here, so no auto reply is added;
                // any other reply, or an exception, falls through to the auto-message request.
                val s = MsgApi.instance.queryCustomerServiceHelp(SpUserHelper.gender, 0L)
                if (s.code == 200L && s.data != null) {
                    if ((s.data?.uid ?: 0L) > 0L) {
                        return@launchOnIoTryCatchPrintTrack
                    }
                }
            } catch (e: Exception) {
                // 查询失败时继续走自动回复流程
            }
            // A failed auto-message request ends the work without touching records.
            val it = messageStickyRepository.customerServerAutoMsg()
            if (!it.success()) return@launchOnIoTryCatchPrintTrack
            val body = it.body!!
            val cs = body.cs
            // A non-empty cs replaces the stored help text, so the duplicate check below compares
            // against the newest text; an empty cs keeps the stored text, which then becomes the
            // row text.
            if (!cs.isNullOrEmpty()) {
                SpUserHelper.csHelpContent = body.cs
            }
            delay(700)
            // 列表末尾已有同样的 8193 消息或 8194 消息时不再插入
            if (records.isNotEmpty()) {
                if (records.last().message.type == 8193 && records.last().message.textMsgContent == SpUserHelper.csHelpContent)
                    return@launchOnIoTryCatchPrintTrack
            }
            // An 8194 row is the answer sendCustomerServiceQuestion inserts for a question with a
            // key, so after such an answer no help text is appended.
            if (records.lastOrNull()?.message?.type == 8194)
                return@launchOnIoTryCatchPrintTrack
            // A new message id is drawn and its long form becomes the row key, the same scheme
            // sendCustomerServiceQuestion uses. The row is stored as received from targetId with
            // receiptStatus 2, which the read-receipt searches skip.
            val hashMsgId = IdUtils.nextMidBytes
            val hashKey = IdUtils.readLong(hashMsgId)
            val ste = ConversationSingleTable(
                key = hashKey,
                mid = hashMsgId,
                owner = targetId,
                fromUid = targetId,
                toUid = currentUserId,
                mt = ConversationHelper.buildSinglePackedMt(targetId, 8193),
                type = 8193,
                textContent = if (!body.cs.isNullOrEmpty()) body.cs else SpUserHelper.csHelpContent,
                timestamp = ServerSync.getServerTime(),
                sendStatus = 0,
                receiptStatus = 2
            )
            // The row is written to the database before the in-memory list changes; records itself
            // is only modified on the main thread, and notifyRecordsUpdated runs after returning
            // from it.
            FtsHelper.insertSingle(ste)
            val payload = MessagePayload.create(
                chatType,
                targetId,
                ste.toMessageContentWorkerThread(true)
            )
            withContext(Dispatchers.Main) {
                records.add(payload)
            }
            notifyRecordsUpdated()
        }
    }

    /**
     * Loads the page older than lastRecordId, 20 rows at most. With an empty list there is no
     * first id, so the first page is loaded instead.
     */
    override fun refreshRecords() {
        if (records.isEmpty()) {
            loadMoreRecords()
            return
        }
        // The catch posts an empty list, so a failure looks the same as having no older rows.
        launchOnIoTryCatch(
            tryBlock = {
                val firstId = lastRecordId
                // queryPageUpToHash includes its anchor, the oldest row already shown
                val burnedMsgs: MutableList<ConversationSingleTable> =
                    getConversationMessageDao()?.queryPageUpToHash(
                        targetId,
                        firstId - 1,
                        20
                    )?.toMutableList() ?: ArrayList<ConversationSingleTable>()
                if (burnedMsgs.isEmpty()) {
                    // 首条不是 50002 类型时补一条占位消息
                    val placeholderExecution = records[0].message.type != 50002
                    // Only when the first shown record is not of type 50002 is a system payload
                    // posted; otherwise an empty list goes out and nothing is prepended.
                    if (placeholderExecution) {
                        postLiveDataValue(
                            loadMoreLiveData,
                            mutableListOf(ConversationHelper.buildSystemPayload(chatType, targetId))
                        )
                    } else {
                        postLiveDataValue(
                            loadMoreLiveData,
                            ArrayList<MessagePayload>()
                        )
                    }
                } else {
                    val messages = ArrayList<MessagePayload>()
                    // The page is reversed into oldest-first order before conversion, the same
                    // handling queryPageUpToHash results get in loadMessageByMid and
                    // loadMoreRecords.
                    burnedMsgs.reverse()
                    val crTimystamp = ServerSync.getServerTime()
                    // Keeps rows whose burnEnd is 0 or not yet reached. With server time 2000,
                    // burnEnd 1000 is dropped while 0 and 3000 are kept.
                    burnedMsgs.filter {
                        // 跳过已过销毁时间的消息
                        !(1 <= it.burnEnd && it.burnEnd < crTimystamp)
                    }.forEach {
                        messages.add(
                            MessagePayload.create(
                                chatType,
                                targetId,
                                it.toMessageContentWorkerThread()
                            )
                        )
                    }
                    // The system payload goes first when the converted list is shorter than 20.
                    // The count is taken after expired rows are removed, so a page of 20 rows with
                    // one expired row also gets it.
                    if (messages.size < 20) {
                        messages.add(
                            0,
                            ConversationHelper.buildSystemPayload(chatType, targetId)
                        )
                    }
                    postLiveDataValue(
                        loadMoreLiveData,
                        messages
                    )
                }
            },
            catchBlock = {
                LogUtil.logDebugThrowable(it)
                postLiveDataValue(
                    loadMoreLiveData,
                    ArrayList<MessagePayload>()
                )
            }
        )
    }

    /**
     * Builds the list shown around a given message. A mid above 0 loads unburned rows from that
     * hash onward; otherwise it loads the owner's unburned rows. No dispatcher is switched, so the
     * DAO calls run on the caller's coroutine context.
     */
    suspend fun loadMessageByMid(mid: Long): ArrayList<MessagePayload> {
        val messages = ArrayList<MessagePayload>()
        var localRecords: MutableList<ConversationSingleTable>
        if (mid > 0) {
            localRecords =
                getConversationMessageDao()?.queryUnburnedFromHash(targetId, mid)?.toMutableList()
                    ?: ArrayList<ConversationSingleTable>()
        } else {
            localRecords =
                getConversationMessageDao()?.queryUnburnedByOwner(targetId)?.toMutableList()
                    ?: ArrayList<ConversationSingleTable>()
        }
        // only the owner's page comes newest first; the rows from mid come oldest first already
        if (mid <= 0) localRecords.reverse()

        // 不足一页时向前补齐: the page before mid (queryPageUpToHash includes its anchor)
        if (localRecords.size < 20 && mid > 0) {
            // The older page is reversed and put in front, so the list stays oldest first: the
            // rows before mid, then mid and newer.
            val res: List<ConversationSingleTable> = getConversationMessageDao()
                ?.queryPageUpToHash(
                    targetId,
                    mid - 1,
                    20
                )
                ?: ArrayList<ConversationSingleTable>()
            localRecords.addAll(0, res.reversed())
        }
        // With no rows at all, the result holds only the system payload and no receipt is sent.
        if (localRecords.isEmpty()) {
            messages.add(
                0,
                ConversationHelper.buildSystemPayload(chatType, targetId)
            )
            return messages
        } else {
            val temp = ArrayList<MessagePayload>()
            val crTimystamp = ServerSync.getServerTime()
            localRecords.filter {
                !(1 <= it.burnEnd && it.burnEnd < crTimystamp)
            }.forEach {
                temp.add(
                    MessagePayload.create(
                        chatType,
                        targetId,
                        it.toMessageContentWorkerThread()
                    )
                )
            }
            // messages holds nothing at this point, because the only earlier add is followed by a
            // return.
            messages.clear()
            messages.addAll(temp)
            // This threshold uses the row count before burn filtering. With mid above 0 the count
            // includes the older page, so a short page from mid plus a full older page reaches 20
            // and gets no system payload.
            if (localRecords.size < 20) {
                messages.add(
                    0,
                    ConversationHelper.buildSystemPayload(chatType, targetId)
                )
            }

            // 对最后一条对方发来且未读的消息发送已读回执
            if (SpUserHelper.isReadReceiptEnabled()) {
                // Picks the last payload, which is the newest, that comes from the other side, has
                // receiptStatus other than 2 and type other than 50002. One Read receipt is sent
                // for it; none is sent when nothing matches.
                val last = messages.lastOrNull {
                    it.message.uid != currentUserId &&
                            it.message.receiptStatus != 2 && it.message.type != 50002
                }
                if (last != null) {
                    ConversationMessageProcessor.instance.receiptMsgStatus(
                        last.conversationType,
                        last.conversationId,
                        PbMsg.MsgReceiptStatus.MRS_Read,
                        last.message.mid,
                        false,
                        false,
                    )
                }
            }
        }
        return messages
    }

    /**
     * 同意双向撤回，将协商状态更新为 MBRBS_OK
     * */
    fun agreeBilateralRecall(payload: MessagePayload) {
        // Sends on the calling thread with no try/catch here, unlike refuseBilateralRecall, which
        // goes through launchOnIoTryCatch.
        ConversationMessageProcessor.instance.bilateralRecall(
            Qid(chatType, targetId), false, null, null, false, false,
            payload.message.mid,
            payload.message.bilateralRecallKey,
            PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_OK
        )
    }

    /**
     * Handles a chosen customer-service question for the special recipient only. A negative type
     * sends the keywords as a real text with MTF_TryCS, a network url opens a web page, and
     * anything else writes a local question-and-answer pair.
     */
    fun sendCustomerServiceQuestion(bean: ProblemKey) {
        if (!ConversationHelper.isSpecialRecipient(
                chatType,
                targetId
            )
        ) return
        if (bean.type < 0) {
            sendTextMessage(TextExtra(bean.keywords, null), PbTypes.MsgToFlags.MTF_TryCS)
            return
        }
        //跳转url
        val url = bean.url
        // A null url becomes an empty string and is therefore not treated as a network url.
        if (FileApiUtil.isNetworkUrl(url ?: "")) {
            ArouterUtils.openWebPage(bean.url)
            return
        }

        // Neither row goes through MessageSender. Both are stored with FtsHelper.insertSingle and
        // shown by adding them to records on the main thread: the question first, the answer 300
        // ms later.
        launchOnIoTryCatch(
            tryBlock = {
                // 先插入用户提问
                val tmpHashMsgId = IdUtils.nextMidBytes
                val tmpHashKey = IdUtils.readLong(tmpHashMsgId)
                val tmpSte = ConversationSingleTable(
                    key = tmpHashKey,
                    mid = tmpHashMsgId,
                    owner = targetId,
                    fromUid = SpUserHelper.getUid(),
                    toUid = currentUserId,
                    mt = ConversationHelper.buildSinglePackedMt(SpUserHelper.getUid(), 1),
                    type = 1,
                    textContent = bean.keywords,
                    timestamp = ServerSync.getServerTime(),
                    sendStatus = 0,
                    receiptStatus = 2
                )
                FtsHelper.insertSingle(tmpSte)

                val tmpPayload = MessagePayload.create(
                    chatType,
                    targetId,
                    tmpSte.toMessageContentWorkerThread(true)
                )
                withContext(Dispatchers.Main) {
                    records.add(tmpPayload)
                }
                notifyRecordsUpdated()
                delay(300)
                // 再插入对应的回复
                val hashMsgId = IdUtils.nextMidBytes
                val utp = if (bean.key.isNullOrEmpty()) {
                    1
                } else {
                    8194
                }

                val hashKey = IdUtils.readLong(hashMsgId)
                val ste = ConversationSingleTable(
                    key = hashKey,
                    mid = hashMsgId,
                    owner = targetId,
                    fromUid = targetId,
                    toUid = currentUserId,
                    mt = ConversationHelper.buildSinglePackedMt(targetId, utp),
                    type = utp,
                    textContent = if (utp == 8194) {
                        GsonUtils.toJson(bean)
                    } else {
                        bean.answer
                    },
                    timestamp = ServerSync.getServerTime(),
                    sendStatus = 0,
                    receiptStatus = 2
                )
                FtsHelper.insertSingle(ste)

                val payload = MessagePayload.create(
                    chatType,
                    targetId,
                    ste.toMessageContentWorkerThread(true)
                )
                withContext(Dispatchers.Main) {
                    records.add(payload)
                }
                notifyRecordsUpdated()
            },
            catchBlock = {
                LogUtil.logDebugThrowable(it)
            }
        )
    }

    /**
     * Posts 0 without querying when no secret password is stored, and also when the DAO is null.
     */
    fun querySecretUnReadCount() {
        launchOnIoTryCatchPrintTrack {
            val nt = if (SpUserHelper.secretPsd.isNotEmpty()) {
                getConversationMessageDao()?.countVisibleFromOthers(
                    targetId,
                    SpUserHelper.getUid()
                )
            } else {
                0
            } ?: 0
            LogUtils.d("未读数-->$nt")
            postLiveDataValue(secretUnReadCountLiveData, nt)
        }
    }

    /**
     * Loads the newest page. With lastRecordId 0 or less, it takes the 20 newest unburned rows.
     * Otherwise it takes the unburned rows from lastRecordId on, with the preceding 20-row page
     * put in front when fewer than 20 come back. Afterwards, in order, it fills the
     * newest-received cache, posts to refreshLiveData, starts the auto reply, sends a read receipt
     * and posts recall notices.
     */
    override fun loadMoreRecords() {
        launchOnIoTryCatch(
            tryBlock = {
                val newRecords = ArrayList<ConversationSingleTable>()
                if (lastRecordId <= 0L) {
                    val moreRecords: List<ConversationSingleTable> = getConversationMessageDao()?.queryUnburnedPage(
                        targetId,
                        20
                    ) ?: ArrayList<ConversationSingleTable>()
                    newRecords.addAll(moreRecords)
                } else {
                    val moreRecords: List<ConversationSingleTable> = getConversationMessageDao()?.queryUnburnedFromHashSuspend(
                        targetId,
                        lastRecordId,
                    ) ?: ArrayList()
                    // 不足一页时向前补齐
                    if (moreRecords.size < 20) {
                        // Same front-fill as loadMessageByMid: the older page is reversed to
                        // oldest first and placed ahead of the rows from lastRecordId.
                        val olderRecords: MutableList<ConversationSingleTable> =
                            getConversationMessageDao()?.queryPageUpToHash(
                                targetId,
                                lastRecordId - 1,
                                20
                            )?.toMutableList() ?: ArrayList()
                        olderRecords.reverse()
                        newRecords.addAll(olderRecords)
                    }
                    newRecords.addAll(moreRecords)
                }
                if (newRecords.isEmpty()) {
                    // An empty result still posts a list holding only the system payload and
                    // starts the auto reply, but it skips the newest-received cache, receipts and
                    // recall notices.
                    postLiveDataValue(
                        refreshLiveData,
                        mutableListOf(ConversationHelper.buildSystemPayload(chatType, targetId))
                    )
                    loadCustomerServiceHelp()
                    return@launchOnIoTryCatch
                }
                val messages = ArrayList<MessagePayload>()
                if (lastRecordId <= 0L) {
                    // Only the unanchored page is reversed here; the anchored branch was already
                    // assembled in display order above.
                    newRecords.reverse()
                }
                val crTimystamp = ServerSync.getServerTime()
                newRecords.filter {
                    !(1 <= it.burnEnd && it.burnEnd < crTimystamp)
                }.forEach {
                    messages.add(
                        MessagePayload.create(
                            chatType,
                            targetId,
                            it.toMessageContentWorkerThread()
                        )
                    )
                }
                if (messages.size < 20) {
                    messages.add(
                        0,
                        ConversationHelper.buildSystemPayload(chatType, targetId)
                    )
                }
                // 尚未缓存该会话最新接收时间时，从库中读取或由当前列表计算
                if (NewestReceiveMsgHelper.getMap()[targetId] == null) {
                    // A stored tm above 0 is copied into the map. Otherwise the scan below keeps
                    // the last payload that shouldRecord accepts; because the list is oldest
                    // first, that is the newest such payload.
                    val newest = Dao.getNewestReceiveMsgDao()?.getByUid(targetId)
                    if ((newest?.tm ?: 0L) <= 0L) {
                        var newestMid: Mid? = null
                        var newestType = 0
                        var newestFlags = 0
                        for (item in messages) {
                            val itemMid = Mid.of(item.message.mid)
                            if (NewestReceiveMsgHelper.shouldRecord(item.message.type, itemMid, item.message.voipStatus)) {
                                newestFlags = item.message.voipStatus
                                newestType = item.message.type
                                newestMid = itemMid
                            }
                        }
                        // With no accepted payload nothing is saved, so the map gets no entry from
                        // this block and the next load repeats the lookup.
                        if (newestMid != null) {
                            NewestReceiveMsgHelper.saveNewestReceiveMsg(newestType, newestMid, newestFlags)
                        }
                    } else {
                        NewestReceiveMsgHelper.getMap()[targetId] = newest?.tm ?: 0L
                    }
                }
                postLiveDataValue(refreshLiveData, messages)
                loadCustomerServiceHelp()
                LogUtil.logDebug("==> Status payload. 查找")
                if (SpUserHelper.isReadReceiptEnabled()) {
                    // When receipts are enabled and no unread payload from the other side exists,
                    // this returns from the whole block, so the bilateral-recall checks below are
                    // skipped too.
                    val last = messages.lastOrNull {
                        it.message.uid != currentUserId &&
                                it.message.receiptStatus != 2 && it.message.type != 50002
                    } ?: return@launchOnIoTryCatch
                    ConversationMessageProcessor.instance.receiptMsgStatus(
                        last.conversationType,
                        last.conversationId,
                        PbMsg.MsgReceiptStatus.MRS_Read,
                        last.message.mid,
                        false,
                        false,
                    )
                    // After the receipt, the local record state is updated through RecordUpdater
                    // with the conversation checksum and the row key.
                    RecordUpdater.updateRecordState(qid.checksum, last.message.key)
                }
                // 双向撤回的请求与开启通知
                val recallRequest = Dao.getConversationSingleDao()?.queryBrRecallPending(targetId, 1)?.firstOrNull()
                val openRequest = Dao.getConversationSingleDao()?.queryOpenBrRecallNeedNotice(targetId, 1)?.firstOrNull()
                val openPayload = if (openRequest != null) {
                    MessagePayload.createByQid(qid, openRequest.toMessageContentMainThread())
                } else {
                    null
                }
                if (recallRequest == null) {
                    if (openPayload != null) {
                        postLiveDataValue(noticeOpenBilRecallLiveData, openPayload)
                    }
                    return@launchOnIoTryCatch
                }
                val requestPayload = MessagePayload.createByQid(qid, recallRequest.toMessageContentMainThread())
                postLiveDataValue(billRecallNoticeLiveData, requestPayload to openPayload)
            },
            catchBlock = {
                postLiveDataValue(
                    refreshLiveData,
                    ArrayList<MessagePayload>()
                )
            }
        )
    }

    /**
     * Sends the refusal from launchOnIoTryCatch. A failure is posted to errorLiveData with code
     * -10000 and the exception message, which becomes the text "null" when the message is null.
     */
    fun refuseBilateralRecall(payload: MessagePayload) {
        launchOnIoTryCatch(
            tryBlock = {
                MessageSender.sendRefuseBilateralRecall(
                    SendInfo(chatType, targetId, 0),
                    payload
                )
            },
            catchBlock = {
                errorLiveData.postValue(ViewError(-10000, "" + it.message))
            }
        )
    }

    /**
     * Resends a stored message of type 1 to 8, 10, 17 or 52. It reloads the unburned row by key,
     * checks that the file or media meta it needs is usable, deletes the old row and sends a new
     * message built from it. Results of the direct-send branches go through onSendResult.
     */
    override fun resendMessageByAdapterPosition(payload: MessagePayload) {
        launchOnIoTryCatchPrintTrack {
            val message =
                getConversationMessageDao()?.getUnburnedByHash(payload.message.key)
                    ?: return@launchOnIoTryCatchPrintTrack
            val sendAnonymous = ConversationHelper.hasEncryptFlag(payload.message.voipStatus)
            // These two checks run before deleteMessage, so a file message whose local file is
            // gone, or a media message whose meta cannot be parsed, stays stored and is not
            // resent.
            if (message.type == 7 && (payload.message.fileLocal.isEmptyString() || !File(payload.message.fileLocal).exists())) return@launchOnIoTryCatchPrintTrack
            if (message.type in 2..6 && parseMediaMeta(message.msgMeta) == null) return@launchOnIoTryCatchPrintTrack
            // From here the old row is deleted before the new send. A type with no branch below, a
            // card meta without a card, a sticker or quote without msgContent, or a forward with
            // empty bytes is deleted without any new message.
            deleteMessage(message.key, message.mid)
            when (message.type) {
                // 文本
                1 -> {
                    sendTextMessage(
                        TextExtra(
                            message.textContent,
                            null
                        )
                    )
                }

                // 图片：媒体已上传则直接重发，否则重新上传
                2 -> {
                    // Cancels any upload still running under the old key before the new send.
                    FileUploader.cancelUpload(message.key)

                    val mediaMeta =
                        parseMediaMeta(message.msgMeta) ?: return@launchOnIoTryCatchPrintTrack
                    // When the stored media field is set (already uploaded), the payload is rebuilt
                    // from the stored meta. Otherwise the image is sent again from its local path
                    // with the stored size.
                    if (!mediaMeta.media?.media.isEmptyString()) {
                        val newPayload = MessageSender.rebuildMediaPayload(payload, mediaMeta)
                        onSendResult(newPayload)
                    } else {
                        sendImageMessage(
                            listOf(
                                ImageExtra(
                                    message.picLocal,
                                    Size(mediaMeta.media?.width ?: 0, mediaMeta.media?.height ?: 0),
                                    message.picIsOriginal
                                )
                            )
                        )
                    }
                }

                // 视频
                3 -> {
                    FileUploader.cancelUpload(message.key)

                    val mediaMeta =
                        parseMediaMeta(message.msgMeta) ?: return@launchOnIoTryCatchPrintTrack

                    if (!mediaMeta.media?.media.isEmptyString()) {
                        val newPayload = MessageSender.rebuildMediaPayload(payload, mediaMeta)
                        onSendResult(newPayload)
                    } else {
                        // The video is rebuilt from the stored local file, thumbnail, size and
                        // duration, with 0 or an empty string where the meta lacks a value.
                        val video = VideoExtra(
                            message.fileLocal, mediaMeta.media?.thumbLocal ?: "",
                            Size(mediaMeta.media?.width ?: 0, mediaMeta.media?.height ?: 0),
                            mediaMeta.media?.duration ?: 0, message.picIsOriginal
                        )
                        sendVideoMessage(listOf(video))
                    }
                }

                // 语音
                4 -> {
                    FileUploader.cancelUpload(message.key)
                    val mediaMeta = parseMediaMeta(message.msgMeta) ?: return@launchOnIoTryCatchPrintTrack
                    // Audio is sent again from the local file even if it was uploaded before; only
                    // the duration comes from the meta.
                    sendAudioMessage(
                        message.fileLocal,
                        mediaMeta.media?.duration ?: 0
                    )
                }

                // 位置
                5 -> {
                    val mediaMeta =
                        parseMediaMeta(message.msgMeta) ?: return@launchOnIoTryCatchPrintTrack
                    val location = mediaMeta.location
                    // Missing location fields become 0.0 coordinates and an empty name and
                    // address.
                    sendLocationMessage(
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0,
                        location?.name ?: "",
                        location?.addr ?: ""
                    )
                }

                // 名片
                6 -> {
                    val mediaMeta =
                        parseMediaMeta(message.msgMeta) ?: return@launchOnIoTryCatchPrintTrack
                    val card = mediaMeta.card ?: return@launchOnIoTryCatchPrintTrack
                    sendCardMessage(card)
                }

                // 文件
                7 -> {
                    // An empty fileLocal, or a local file that no longer exists, ends the resend
                    // without sending anything.
                    if (payload.message.fileLocal.isEmptyString()) return@launchOnIoTryCatchPrintTrack
                    val fileData = File(payload.message.fileLocal)
                    if (!fileData.exists()) return@launchOnIoTryCatchPrintTrack
                    sendFileMessage(arrayListOf(FileData(fileData)))
                }

                // 表情
                8 -> {
                    if (message.msgContent == null) return@launchOnIoTryCatchPrintTrack
                    // The StickerMeta creator turns the stored msgContent bytes into a sticker and
                    // then into its protocol form before sending.
                    val creator = StickerMeta.CREATOR
                    val stickerMeta = creator.asProtocol(creator.asSticker(checkNotNull(message.msgContent)))
                    sendEmotionMessage(stickerMeta)
                }

                // 引用回复
                10 -> {
                    if (message.msgContent == null) return@launchOnIoTryCatchPrintTrack
                    // The quoted content is parsed from the stored bytes; sendRepost receives the
                    // old mid, the stored text and the mentions of the original payload.
                    val content = PbRepost.HCMessageContent.parseFrom(checkNotNull(message.msgContent))
                    val extra = TextExtra(
                        message.textContent,
                        payload.message.appoint?.ats
                    )
                    val newPayload = MessageSender.sendRepost(
                        Mid.of(message.mid),
                        createSendInfo(),
                        extra,
                        content
                    )
                    onSendResult(newPayload)
                }

                // 分享内容：骰子和猜拳重新生成点数
                17 -> {
                    val content = payload.message.shareContent ?: return@launchOnIoTryCatchPrintTrack
                    when (content.id) {
                        // Rock-paper-scissors gets a fresh value: Random().nextInt(3) gives 0 to
                        // 2, so rd is 1, 2 or 3.
                        9 -> {
                            val dice = PbShare.RGRockPaperScissors
                                .newBuilder()
                                .setRd(Random().nextInt(3) + 1)
                                .build()
                                .toByteArray()
                            share(
                                ShareContent(
                                    9,
                                    dice
                                )
                            )
                        }

                        8 -> {
                            // The dice value is drawn anew by ConversationHelper.rollDice; any
                            // other share id is sent again unchanged.
                            val dice = PbShare.RGDice.newBuilder()
                                .setRd(ConversationHelper.rollDice())
                                .build()
                                .toByteArray()
                            share(
                                ShareContent(
                                    8,
                                    dice
                                )
                            )
                        }

                        else -> {
                            share(content)
                        }
                    }
                }

                52 -> {
                    val bytes = payload.message.originalContent
                    if (isBytesEmpty(bytes)) return@launchOnIoTryCatchPrintTrack
                    // Outside group chats, anonymous stays 0 and anonymousInfo stays null. For a
                    // group missing from the cache, anonymous is 0 but anonymousInfo is still
                    // built from it.
                    var anonymous = 0L
                    var anonymousInfo: PbMeta.AnonymousInfo? = null
                    // 群聊时带上群的匿名设置
                    if (ConversationHelper.isGroupChat(payload.conversationType)) {
                        val group = GroupCache.getFromMemoryOrDiskSync(payload.conversationId)
                        if (group != null) {
                            anonymous = group.anonymous
                        }
                        anonymousInfo = ConversationHelper.getAnonymousInfo(anonymous, ApiDelegate.uid)
                    }
                    // The forward uses the payload's own qid rather than chatType and targetId.
                    val newPayload = MessageSender.sendForwardMessage(
                        payload.qid,
                        bytes!!,
                        anonymous,
                        anonymousInfo
                    )
                    onSendResult(newPayload)
                }
            }
        }
    }

    /**
     * Only the key is used; mid is ignored.
     */
    override fun deleteMessage(key: Long, mid: ByteArray) {
        launchOnIoTryCatchPrintTrack {
            getConversationMessageDao()?.deleteByHash(key)
        }
    }

    /**
     * Deletes the keys one by one; an empty argument list does nothing.
     */
    override fun deleteRecords(vararg hashCodes: Long) {
        launchOnIoTryCatchPrintTrack {
            hashCodes.forEach { getConversationMessageDao()?.deleteByHash(it) }
        }
    }

    /**
     * Counterpart of the registration in init.
     */
    override fun clear() {
        ConversationMediaUploader.removeUploadListener(this)
    }

    /**
     * The package-level function is called by its full path because an unqualified call here would
     * resolve to this member itself; errors go to handleError.
     */
    fun disposeBrRecallRequestOpen(open: Boolean, payload: MessagePayload) {
        launchOnIoTryCatch(
            tryBlock = {
                com.calnevio.conversation.conversation.viewmodel.disposeBrRecallRequestOpen(payload, open)
            },
            catchBlock = {
                handleError(it)
            }
        )
    }
}
