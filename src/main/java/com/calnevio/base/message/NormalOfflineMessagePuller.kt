package com.calnevio.base.message

import com.dorlarix.basic.utils.Mid
import android.util.LongSparseArray
import androidx.annotation.WorkerThread
import androidx.core.util.forEach
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.database.entity.OfflineTable
import com.calnevio.base.database.entity.RemindTable
import com.calnevio.base.ext.chunkList
import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.intercept.EventMessageInterceptor
import com.calnevio.base.message.intercept.RiskWordsInterceptor
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.copyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbMsg
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 普通离线消息拉取器
 * @property pullListener OnOfflineMessagePullListener
 */
class NormalOfflineMessagePuller(private val pullListener: OnOfflineMessagePullListener) :
    IOfflineMessagePuller {

    private val hasOfflineConversations: ConcurrentHashMap<Long, Int> by lazy { ConcurrentHashMap() }

    private val eventProcessor: EventProcessor by lazy { EventProcessor() }

    private var pulling = false

    private val batchSize = 500

    private var maxMidBytes: ByteArray? = null
    private var maxMid: Mid? = null
    private var pullStartMid: Mid? = null
    private lateinit var pullEndMid: ByteArray

    override fun hasPendingMessages(): Boolean {
        return pulling
    }

    @Synchronized
    override fun startPull() {
        if (pulling) return

        if (ApiDelegate.getUid() == 0L) return

        pulling = true
        CoroutineTaskHelper.runIoThreadTryCatch({
            val localOfflineMidBytes = OfflineTable.query()
            pullStartMid = if (localOfflineMidBytes.isNullOrEmpty()) {
                null
            } else {
                Mid.parse(localOfflineMidBytes!!.copyBytes())
            }

            /**
             * 从本地记录的位置向前偏移 1000 开始拉取
             */
            maxMidBytes = localOfflineMidBytes?.let {
                val localMid = Mid.parse(it.copyBytes())
                com.dorlarix.basic.utils.IdUtils.toBytes(localMid.withTime(localMid.time - 1000L))
            }

            hasOfflineConversations.clear()
            pullEndMid = IdUtils.newMidBytes()
            queryOfflineMessages()

        }, { throwable ->
            LogUtil.e(throwable)
            finishPull()
        })
    }

    private suspend fun queryOfflineMessages() {
        val convLS = MsgApi.getInstance().queryOfflineMessages(batchSize, false, maxMidBytes, pullEndMid)
        val msgList = ArrayList<PbMsg.MsgMessageContent>()
        awaitMessages(convLS, msgList)
    }

    private suspend fun awaitMessages(
        deferred: Deferred<MessageResponse<PbMsg.MsgOfflineQueryResponse>>,
        messages: MutableList<PbMsg.MsgMessageContent>
    ) {
        val messageResponse = deferred.await()
        if (200L == messageResponse.code ||
            206L == messageResponse.code) {

            val data = messageResponse.data
            if (data == null || data.msgsCount == 0) {
                handleMessagesPulled(messages)
                return
            }
            messages.addAll(data.msgsList)

            val convLS = messageResponse.nextDeferred
            if (convLS != null) {
                awaitMessages(convLS, messages)
            } else {
                handleMessagesPulled(messages)
            }
        } else {
            handleMessagesPulled(messages)
        }
    }

    private suspend fun handleMessagesPulled(messages: MutableList<PbMsg.MsgMessageContent>) {
        LogUtil.logDebug("==> Offline finish. msgList size:${messages.size}")
        if (messages.isEmpty()) {
            pulling = false
            finishPull()
            return
        }

        var maxMid = messages.first().mid.toByteArray()
        val endMid = messages.last().mid.toByteArray()

        /**
         * 比较首尾两条消息，取较大的 mid
         */
        if (IdUtils.composeId(maxMid) < IdUtils.composeId(endMid)) {
            maxMid = endMid
        }
        this.maxMid = Mid.parse(maxMid)
        maxMidBytes = maxMid
        saveOfflineMessages(maxMid, messages)
    }

    /**
     * 保存离线消息
     */
    private suspend fun saveOfflineMessages(maxMid: ByteArray, messages: MutableList<PbMsg.MsgMessageContent>) {
        LogUtil.logDebug("==> Save offline messages. msgList size:${messages.size}")

        val waitSaveSingleDbs = ArrayList<ConversationSingleTable>()
        val waitSaveGroupDbs = ArrayList<ConversationGroupTable>()
        val waitQueryNewsId = ArrayList<Long>()
        val waitQueryUserId = HashSet<Long>()
        val appointArray = LongSparseArray<Long>()

        messages.forEach { content ->
            try {
                val msgId = Mid.parse(content.mid.toByteArray())
                if (pullStartMid != null && msgId.time < checkNotNull(pullStartMid).time) {
                    /**
                     * 早于拉取起点的消息跳过
                     */
                    return@forEach
                }
                if (1L == msgId.sys) {
                    processSystemMessage(content, msgId, waitSaveSingleDbs, waitSaveGroupDbs, waitQueryNewsId)
                    return@forEach
                }

                val targetId = ConversationHelper.getChatId(msgId)
                when {
                    ConversationHelper.isGroupChat(msgId.idType) -> {
                        processGroupMessages(content, msgId, waitSaveGroupDbs, appointArray)
                    }
                    ConversationHelper.isPrivateChat(msgId.idType) -> {
                        processSingleMessages(targetId, content, msgId, waitSaveSingleDbs, waitQueryUserId)
                    }
                    //客服
                    2 == msgId.idType -> {
                        LogUtil.logWarning("==> Customer Service offline message.")
                        val decryptedMessageContent = DecryptedMessageContent(true, content)
                        val savableMessageResult = MessageParser.parseDecrypted(decryptedMessageContent, false)
                        waitSaveSingleDbs.add(savableMessageResult.db.toSingleTable())
                    }
                }

                if (!ConversationHelper.isSelf(msgId.fid) &&
                    !ConversationHelper.isBothSelf(msgId.fid, msgId.tid)) {
                    addOfflineCount(Qid.keyOf(msgId.idType, targetId))
                }

            } catch (exception: Exception) {
                LogUtil.e(exception)
            }
        }
        if (waitQueryNewsId.isNotEmpty()) {
            CoroutineTaskHelper.runIoThread {
                ContactQuerier.querySystemNewsInfo(waitQueryNewsId)
            }
        }

        /**
         * 列表可能很长，分批次保存，每批 500 条
         */
        synchronized(waitSaveGroupDbs) {
            if (waitSaveGroupDbs.isNotEmpty()) {
                waitSaveGroupDbs.chunkList(500).forEach {
                    FtsHelper.insertGroupRowsIoThread(it)
                }
            }
        }
        synchronized(waitSaveSingleDbs) {
            if (waitSaveSingleDbs.isNotEmpty()) {
                waitSaveSingleDbs.chunkList(500).forEach {
                    FtsHelper.insertSingleRowsIoThread(it)
                }
            }
        }

        val queryGroups = HashSet<Long>()
        val queryUsers = HashSet<Long>()
        hasOfflineConversations.forEach { entity ->
            val qid = IdUtils.decodeQid(entity.key)
            LogUtil.logInfo("==> Type:${qid.type}, id:${qid.id}, count:${entity.value}")
            var convTmp = Dao.conversationListDao?.getByQidAsync(entity.key)
            if (convTmp != null) {
                convTmp.count += entity.value
                Dao.conversationListDao?.updateSuspend(convTmp) ?: return@forEach
            } else {
                val id = qid.id
                when {
                    ConversationHelper.isGroupChat(qid.type) -> {
                        val group = GroupCache.getCached(id)
                        if (group == null) {
                            queryGroups.add(id)
                        }
                    }
                    ConversationHelper.isPrivateChat(qid.type) -> {
                        val user = UserCache.getFromMemory(id)
                        if (user == null) {
                            queryUsers.add(id)
                        }
                    }
                }
                val (key, value) = entity
                val created = ConversationListTable(id = id,
                    qid = key,
                    type = qid.type,
                    lastTimestamp = 0L,
                    count = value)
                Dao.conversationListDao?.insertSuspend(created)
            }
        }
        if (waitQueryUserId.isNotEmpty()) {
            queryUsers.addAll(waitQueryUserId)
        }
        if (queryUsers.isNotEmpty()) {
            ContactQuerier.queryUserInfo(queryUsers)
        }
        if (queryGroups.isNotEmpty()) {
            ContactQuerier.enqueueGroups(queryGroups)
        }
        appointArray.forEach { appointIndex, value ->
            Dao.conversationListDao?.updateAtAsync(IdUtils.buildGroupId(appointIndex), value)
        }
        if (messages.size < batchSize) {
            // 不足一批，拉取结束
            pulling = false
            messages.clear()
            MsgApi.getInstance()
                .queryReceiptStatus(192, maxMid, null, null)
            finishPull()
        } else {
            messages.clear()
            MsgApi.getInstance().queryReceiptStatus(128, maxMid, null, null)
            queryOfflineMessages()
        }
    }

    @Synchronized
    private fun finishPull() {
        pulling = false
        val offlineConversation = HashMap<Long, Int>()
        hasOfflineConversations.forEach {
            offlineConversation[it.key] = it.value
        }
        hasOfflineConversations.clear()
        UiUtil.runOnSingleThread {
            pullListener.onMessagesPulled(
                offlineConversation,
                maxMidBytes?.let { Mid.parse(it) },
                maxMid
            )
        }
    }

    @Synchronized
    private fun addOfflineCount(qid: Long) {
        if (hasOfflineConversations.containsKey(qid)) {
            var count = hasOfflineConversations[qid] ?: 0
            count += 1
            hasOfflineConversations[qid] = count
        } else {
            hasOfflineConversations[qid] = 1
        }
    }

    private suspend fun processSingleMessages(
        conversationId: Long,
        content: PbMsg.MsgMessageContent,
        mid: Mid,
        waitSaveSingleDbs: MutableList<ConversationSingleTable>,
        waitQueryUserId: HashSet<Long>
    ) {
        val decodeMt = IdUtils.decodeMt(content.mt)
        val type = ProtoConvert.convertType(decodeMt.msgType)

        /**
         * 事件类消息
         */
        if (48 == type && 4 == content.mm.size()) {
            val mi = IdUtils.readInt(content.mm.toByteArray(), 0, false)

            /**
             * 处理阅后即焚的读标记
             */
            if (32771 == mi) {
                val decrypt = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(content)
                if (!decrypt.result) {
                    return
                }
                val read = PbMeta.UDBurnMsgReadEvent.parseFrom(decrypt.content.mc)
                        ?: return

                if (read.mid.isEmpty) {
                    return
                }
                val midLong = IdUtils.composeId(read.mid.toByteArray())
                Dao.conversationSingleDao?.updateVoiceRead(midLong)
                withContext(Dispatchers.IO) {
                    markConversationRead(conversationId, midLong)
                }
                return
            }

            /**
             * 处理其他事件
             */
            val eventDb = processEventMessage(content, mid, mi)
            if (eventDb != null) {
                waitSaveSingleDbs.add(eventDb.toSingleTable())
            }
            return
        }

        val messageResult = MessageParser.parse(content, false)
        var riskWordsMessages: List<ConversationDatabase> = emptyList()

        val db = messageResult.db.toSingleTable()
        /**
         * 处理文本消息的敏感词
         */
        if (db.decryptResult && db.type == 1) {
            if (!ConversationHelper.isSelf(mid.fid)) {
                if (!ConversationHelper.hasBurnFlag(db.metaFlags) && db.burn <= 0) {
                    riskWordsMessages = RiskWordsInterceptor.findRiskMessages(db.textContent, mid)
                }
            }
        }

        riskWordsMessages.forEach { waitSaveSingleDbs.add(it.toSingleTable()) }
        waitSaveSingleDbs.add(db)
        if (messageResult.updateUser) {
            waitQueryUserId.add(db.fromUid)
        }
    }

    private suspend fun processGroupMessages(
        content: PbMsg.MsgMessageContent,
        mid: Mid,
        waitSaveGroupDbs: MutableList<ConversationGroupTable>,
        appointArray: LongSparseArray<Long>
    ) {
        val decodeMt = IdUtils.decodeMt(content.mt)
        val type = ProtoConvert.convertType(decodeMt.msgType)
        LogUtil.logInfo("==> msgType:$type")

        /**
         * 事件类消息
         */
        if (48 == type && 4 == content.mm.size()) {
            val mi = IdUtils.readInt(content.mm.toByteArray(), 0, false)
            LogUtil.logInfo("==> mi:${mi}")
            val eventDb = processEventMessage(content, mid, mi)

            if (eventDb != null) {
                waitSaveGroupDbs.add(eventDb.toGroupTable())
            }
            return
        }

        val messageResult = MessageParser.parse(content)
        if (messageResult.remindHash > 0L && messageResult.db.decryptResult) {
            val groupId = messageResult.db.qid.id
            val remindHash = appointArray[groupId]
            if (null == remindHash || remindHash < messageResult.remindHash) {
                appointArray.put(groupId, messageResult.remindHash)
            }
            if (messageResult.onlyRemindMe) {
                Dao.remindDao?.insertSuspend(RemindTable(qid = messageResult.db.qid.checksum,
                    hash = messageResult.remindHash, from = messageResult.db.fromUid,
                    time = messageResult.db.timestamp))
            }
        }
        waitSaveGroupDbs.add(messageResult.db.toGroupTable())
    }

    /**
     * 处理事件消息
     */
    @WorkerThread
    private fun processEventMessage(
        msg: PbMsg.MsgMessageContent,
        mid: Mid,
        mi: Int
    ): ConversationDatabase? {
        LogUtils.d("处理事件消息")
        /**
         * 优惠券事件
         */
        return if (32773 == mi) {
            val decryptedContent = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(msg)
            if (!decryptedContent.result) {
                return null
            }
            EventMessageInterceptor.buildCouponMessage(decryptedContent.content.mc.toByteArray(), mid)

            /**
             * 截屏事件
             */
        } else if (32770 == mi) {
            val decryptedContent = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(msg)
            if (!decryptedContent.result) {
                return null
            }
            EventMessageInterceptor.buildScreenShotMessage(decryptedContent)

            /**
             * 合并转发消息
             */
        } else if (32775 == mi) {
            val decryptedContent = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(msg)
            if (!decryptedContent.result) {
                return null
            }
            EventMessageInterceptor.buildMergeForwardMessage(decryptedContent)

            /**
             * 全部撤回
             */
        } else if (32778 == mi) {
            val decryptedContent = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(msg)
            if (!decryptedContent.result) {
                return null
            }
            EventMessageInterceptor.buildRecallAllMessage(decryptedContent)

            /**
             * 拒收群消息
             */
        } else if (32774 == mi) {
            val decryptedContent = ConversationMessageProcessor.getInstance().secretManager.decryptMessage(msg)
            if (!decryptedContent.result) {
                return null
            }
            GroupHelpUtils.handleFriendRejectedGroup(msg, decryptedContent.content.mc.toByteArray())
            null
        } else {
            null
        }
    }

    /**
     * 处理系统消息
     */
    private suspend fun processSystemMessage(
        content: PbMsg.MsgMessageContent,
        mid: Mid,
        waitSaveSingleDbs: MutableList<ConversationSingleTable>,
        waitSaveGroupDbs: MutableList<ConversationGroupTable>,
        waitQueryNewsId: ArrayList<Long>
    ) {

        val decodeMt = IdUtils.decodeMt(content.mt)
        var mi = 0
        if (4 == content.mm.size()) {
            mi = IdUtils.readInt(content.mm.toByteArray(), 0, false)
        }

        //动态消息
        if (4 == mid.idType) {
            LogUtil.logWarning("==> News. mid:$mid")
            if (mid.fid == content.sid.toLong()) {
                processNewsMessage(content, mid, waitQueryNewsId)
            }
            return
        }
        //系统事件
        if (36 != decodeMt.msgType || 0 == mi) {
            LogUtil.logWarning("==> offline msg system event. but dose not handle. mi:$mi")
            return
        }
        //已读回执
        if (514 == mi) {
            val msgState = PbMsg.MsgStatusReceiptQueryEvent.parseFrom(content.mc) ?: return
            if (0 == msgState.midsCount) return
            if (PbMsg.MsgReceiptMidTypes.MRMT_Mid == msgState.midt) {
                val midArray = msgState.midsList.first().toByteArray()
                if (midArray.isNullOrEmpty()) return
                val serverTimestamp = mid.time
                val clientTimestamp = Mid.parse(midArray)

                MessageParser.onReceiptStatus(serverTimestamp, clientTimestamp,
                    msgState.status, msgState.executor,
                    metaFlags = msgState.ufs)
            } else if (PbMsg.MsgReceiptMidTypes.MRMT_Mids == msgState.midt) {
                msgState.midsList.asSequence().filter { !it.isEmpty }.forEach {
                    MessageParser.onReceiptStatus(mid.time, Mid.parse(it.toByteArray()),
                        msgState.status, msgState.executor,
                        metaFlags = msgState.ufs)
                }
            } else {
                LogUtil.logWarning("==> offline msg status event. but dose not handle.")
            }
            /**
             * 双向撤回
             */
        } else if (517 == mi) {
            synchronized(waitSaveGroupDbs) {
                if (waitSaveGroupDbs.isNotEmpty()) {
                    FtsHelper.insertGroupRowsIoThread(waitSaveGroupDbs)
                    waitSaveGroupDbs.clear()
                }
            }
            synchronized(waitSaveSingleDbs) {
                if (waitSaveSingleDbs.isNotEmpty()) {
                    FtsHelper.insertSingleRowsIoThread(waitSaveSingleDbs)
                    waitSaveSingleDbs.clear()
                }
            }
            val recall = PbMsg.MsgBilateralRecallQueryEvent.parseFrom(content.mc) ?: return
            MessageParser.handleBilateralRecallQuery(content.mid.toByteArray(), recall)
            hasOfflineConversations.putIfAbsent(ConversationHelper.getMessageQidKey(mid), 1)

            // A vote's event: the batch's rows are stored first, so the vote's row takes it.
        } else if (32786 == mi) {
            synchronized(waitSaveGroupDbs) {
                if (waitSaveGroupDbs.isNotEmpty()) {
                    FtsHelper.insertGroupRowsIoThread(waitSaveGroupDbs)
                    waitSaveGroupDbs.clear()
                }
            }
            EventProcessor.handleGroupVote(content.mc.toByteArray(), mid)
            /**
             * 其他消息
             */
        } else {
            eventProcessor.processMessage(content, 65522,
                ConversationMessageProcessor.getInstance())
        }
    }

    /**
     * 处理动态通知消息
     */
    private suspend fun processNewsMessage(
        content: PbMsg.MsgMessageContent,
        mid: Mid,
        waitQueryNewsId: ArrayList<Long>
    ) {
        val broadCast = PbMoment.MomentBroadCast.parseFrom(content.mc)
        val momentBroadCastNotice = broadCast?.notice ?: return
        val newsRecordsTable = NewsRecordsTable.of(content.mid.toByteArray(), mid, momentBroadCastNotice)
        addOfflineCount(newsRecordsTable.qid)
        Dao.newsRecordsDao?.insertSuspend(newsRecordsTable)
        val newsInfoTable = Dao.newsInfoDao?.loadNewsInfo(mid.fid)
        if (null != newsInfoTable) {
            return
        }
        if (!waitQueryNewsId.contains(mid.fid)) {
            waitQueryNewsId.add(mid.fid)
        }
    }
}
