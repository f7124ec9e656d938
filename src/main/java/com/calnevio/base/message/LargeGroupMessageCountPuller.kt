/*
 * Pulls offline message counts for large groups, then applies the returned messages and counts to
 * local storage. startPull starts an IO coroutine that pages through the user's group list and
 * collects the ids of non-mini groups. It then requests counts in batches, each group stamped with
 * its stored last time. processOfflineMessage walks the results: it updates stored times, handles
 * dismissed or left groups, parses messages, requests full offline messages from the newest mid
 * and records a range. Last, it merges counts into the conversation list, notifies the listener on
 * the UI thread and clears the shared pulling flag; the uid captured at the start aborts the run
 * if the account changes.
 */
package com.calnevio.base.message

import android.util.LongSparseArray
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.serialize.GroupDismissedMeta
import com.calnevio.base.bean.serialize.MetaFlag
import com.calnevio.base.bean.serialize.NotInGroupMeta
import com.calnevio.base.bean.serialize.NotificationContainer
import com.calnevio.base.bean.serialize.NotificationMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.database.entity.LargeRangeTable
import com.calnevio.base.database.entity.RemindTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.ifeatures.IOfflineMessagePuller
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.emptyBytes
import com.calnevio.utils.expand.isNullOrEmpty
import com.calnevio.utils.expand.tryIgnore
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Job

/**
 * 大群拉取离线消息
 * 先查询各群的离线消息条数，再处理返回的消息
 */
internal class LargeGroupMessageCountPuller(private val pullListener: OnOfflineMessagePullListener) :
    IOfflineMessagePuller {
    /**
     * Written on the IO coroutine and read by hasPendingMessages from other threads, so it is
     * volatile; it stays true from startPull until a run ends.
     */
    @Volatile
    private var pulling = false
    /**
     * Lets the catch in prepareQueryOfflineMsgCount tell whether processOfflineMessage was already
     * entered, so a failure after that point only clears pulling and does not process the list a
     * second time.
     */
    private var offlineProcessStarted = false
    private var pullJob: Job? = null
    /**
     * Page size for the group list; a page holding this many entries or more makes
     * queryLargeGroupList fetch another page.
     */
    private val groupPageSize = 800
    /**
     * Passed as the first argument of every queryGroupMsgCount call.
     */
    private val msgBatchLimit = 15
    /**
     * Maximum number of groups sent in one count request.
     */
    private val pullBatchLimit = 50
    private val repository by lazy {
        GroupRepository()
    }

    private val eventProcessor by lazy {
        EventProcessor()
    }

    /**
     * True while a pull runs, including the offline processing stage, until the pulling flag is
     * cleared.
     */
    override fun hasPendingMessages(): Boolean {
        return pulling
    }

    @Synchronized
    override fun startPull() {
        // Only one pull runs at a time. The flag is cleared when the group list is empty, the account
        // has switched, or after offline processing ends.
        if (pulling) {
            return
        }
        pulling = true

        // Cancels any earlier job before a new one starts; errors from cancel are swallowed.
        tryIgnore {
            pullJob?.cancel()
        }
        // Paging starts at cursor 0 with an empty list that every page appends to.
        pullJob = CoroutineTaskHelper.runIoThread {
            val groupList = mutableListOf<Long>()
            val page = 0L
            queryLargeGroupList(groupList, page)
        }
    }

    /**
     * Pages recursively: the page argument is a cursor holding the gid of the last entry of the
     * previous page. Example: a page of 800 ending at gid 9000 leads to a call with page 9000,
     * while a page of 300 ends paging. A failed request, an empty page or any exception ends
     * paging with the ids gathered so far rather than dropping them.
     */
    private suspend fun queryLargeGroupList(groupList: MutableList<Long>, page: Long) {
        val uid = ConversationHelper.getSelfUid()
        try {
            val result = repository.obtainGroupList(page, 0, groupPageSize)
            if (result.success().not()) {
                prepareQueryOfflineMsgCount(groupList, uid)
                return
            }
            val response = checkNotNull(result.body)
            if (response.dataList.isEmpty()) {
                prepareQueryOfflineMsgCount(groupList, uid)
                return
            }

            // Entries with a gid of 0 or less, and mini groups (their messages come with the
            // user's own offline messages), are never queried.
            val gidList = response.dataList.asSequence()
                .filter { item -> item.gid > 0 }
                .filter(NotMiniGroupFilter)
                .map(GroupIdSelector)
                .toList()
            if (gidList.isNotEmpty()) {
                groupList.addAll(gidList)
            }
            // Uses >=, so a list of exactly 800 groups costs one extra request that returns an
            // empty page and then ends paging through the empty branch.
            if (response.dataList.size >= groupPageSize) {
                queryLargeGroupList(groupList, response.dataList.last().gid)
            } else {
                prepareQueryOfflineMsgCount(groupList, uid)
            }
        } catch (e: Exception) {
            prepareQueryOfflineMsgCount(groupList, uid)
        }
    }

    private suspend fun prepareQueryOfflineMsgCount(groupList: MutableList<Long>, uid: Long) {
        if (uid != ConversationHelper.getSelfUid()) {
            //账号已切换
            pulling = false
            return
        }
        // pulling is cleared before the post, so a new pull may start while the notification is
        // still queued.
        if (groupList.isEmpty()) {
            pulling = false
            ThreadUtils.postToUiThread {
                //如果离线消息为0，直接通知界面
                pullListener.onMessagesRemoved(emptyList())
            }
            return
        }
        val pullList = mutableListOf<PbMsg.MsgGroupMsgCount>()
        // Reset for each run, since the instance is reused across pulls.
        offlineProcessStarted = false
        try {
            startPulling(pullList, groupList, uid)
        } catch (e: Exception) {
            LogUtil.logErrorThrowable(e)
            // Before processing started, counts already gathered in pullList are still applied;
            // after it started, only the flag is cleared.
            if (offlineProcessStarted) {
                pulling = false
            } else {
                processOfflineMessage(pullList, uid)
            }
        }
    }

    /**
     * Sends one batch of up to 50 gids taken from the front of groupList, then recurses until
     * groupList is empty. A gid is removed only when the response carries an entry for it, and a
     * response with dataCount 0 clears the remaining list. Example: 120 groups with full responses
     * go out as 50, 50 and 20, followed by processOfflineMessage.
     */
    private suspend fun startPulling(
        pullList: MutableList<PbMsg.MsgGroupMsgCount>,
        groupList: MutableList<Long>,
        uid: Long
    ) {
        val gidList = groupList.take(pullBatchLimit)
        val requestList = mutableListOf<PbMsg.MsgGroupMsgInfo>()
        for (gid in gidList) {
            if (uid != ConversationHelper.getSelfUid()) {
                //账号已切换
                pulling = false
                return
            }
            // Each requested group has its mini flag set to false in the local group info table.
            Dao.getGroupInfoDao()?.updateMini(gid, false)
            // rmtm carries the last time stored for this group.
            val startTime = LargeGroupOfflineCountTable.queryLastTime(gid)
            val request = PbMsg.MsgGroupMsgInfo.newBuilder()
                .setGid(gid)
                .setRmtm(startTime)
                .build()
            requestList.add(request)
        }
        val response = MsgApi.getInstance().queryGroupMsgCount(msgBatchLimit, requestList)
        LogUtil.logVerbose("==> Group count puller startPulling. messageResponse:$response")
        val messageResponse = response.data

        // A response code other than 200, or missing data, ends the batches; whatever pullList
        // already holds is still processed.
        if (200L == response.code && messageResponse != null) {
            val offlineList = messageResponse.dataList
            if (offlineList.isNotEmpty()) {
                pullList.addAll(offlineList)
                for (item in offlineList) {
                    groupList.remove(item.gid)
                }
            }

            if (messageResponse.dataCount == 0) {
                groupList.clear()
            }

            if (groupList.isNotEmpty()) {
                startPulling(pullList, groupList, uid)
                return
            }
            processOfflineMessage(pullList, uid)
            return
        }
        LogUtil.logError("==> Large offline messages pull failed. code:${response.code}, msg:${response.msg}")
        processOfflineMessage(pullList, uid)
    }

    /**
     * Entry point of the apply stage; it marks offlineProcessStarted first. For each item, the
     * newest mid sets the stored last time; without a mid, or with a count of 0 or less, the
     * current server time is stored. After the loop, counts go to processGroupMsgCount, the
     * listener receives the affected qids, and pulling is cleared last. An account switch returns
     * early, so the listener is not notified.
     */
    private suspend fun processOfflineMessage(
        list: List<PbMsg.MsgGroupMsgCount>,
        uid: Long
    ) {
        offlineProcessStarted = true
        val countMap = LongSparseArray<Int>()
        for (item in list) {
            if (uid != ConversationHelper.getSelfUid()) {
                //账号已切换
                pulling = false
                return
            }
            try {
                val originMid = findLatestMidBytes(item.msgList)
                if (originMid.isEmpty() || item.count <= 0) {
                    LargeGroupOfflineCountTable.updateLastTime(item.gid, ServerSync.getServerTime(), true)
                } else {
                    val lastTime = Mid.parse(originMid).time
                    val localTime = LargeGroupOfflineCountTable.queryLastTime(item.gid)
                    // A newest mid older than the stored time only triggers an offline message
                    // query; the count, messages and range for that group are skipped.
                    if (lastTime < localTime) {
                        sendOfflineMessages(originMid, uid)
                        continue
                    }
                    LargeGroupOfflineCountTable.updateLastTime(item.gid, lastTime, true)
                }
                if (uid != ConversationHelper.getSelfUid()) {
                    //账号已切换
                    pulling = false
                    return
                }
                when {
                    // The server reports a dismissed group as count -1 and a group the user is no
                    // longer in as -2; these items already stamped server time above.
                    item.count == -1L -> {
                        //解散群
                        processGroupDismissed(item.gid)
                    }
                    item.count == -2L -> {
                        //退群
                        processNotInGroup(item.gid)
                    }
                    // Only positive counts with messages go into countMap, so only those groups
                    // reach processGroupMsgCount and the listener.
                    item.count > 0 && item.msgList.isNotEmpty() -> {
                        countMap.put(item.gid, item.count.toInt())
                        try {
                            processMessage(item.msgList)
                        } catch (e: Exception) {
                            LogUtil.logErrorThrowable(e)
                        }
                    }
                }
                // Skipped inside sendOfflineMessages when originMid is empty.
                sendOfflineMessages(originMid, uid)

                // The range starts at the first message's mid, or at empty bytes when the item has
                // no messages; a failure here is only logged.
                tryLogOnly {
                    updateLargeRange(
                        item.gid,
                        item.msgList.firstOrNull()?.mid?.toByteArray() ?: emptyBytes(),
                        uid
                    )
                }
            } catch (e: Exception) {
                LogUtil.logErrorThrowable(e)
            }
        }

        val pulledList = processGroupMsgCount(countMap)
        tryLogOnly {
            LogUtil.logVerbose("==> Group count puller processOfflineMessage finish.")
        }
        ThreadUtils.postToUiThread {
            // 离线消息全部处理完成就通知界面
            pullListener.onMessagesRemoved(pulledList)
        }
        pulling = false
    }

    @WorkerThread
    private fun updateLargeRange(gid: Long, startMid: ByteArray, uid: Long) {
        if (uid != ConversationHelper.getSelfUid()) {
            //账号已切换
            return
        }
        val endMid = IdUtils.encodeShortMid(ServerSync.getServerTime())
        val existed = Dao.getLargeRangeDao()?.queryRange(gid)
        if (existed == null) {
            val range = LargeRangeTable.Range(startMid, endMid)
            val serialize = LargeRangeTable.Serialize()
            serialize.ranges.add(range)
            Dao.getLargeRangeDao()?.insert(LargeRangeTable(gid, serialize))
            return
        }
        val ranges = existed.serialize.ranges
        if (ranges.isNotEmpty()) {
            val last = ranges.last()
            // 满足条件时延长最后一段区间，否则追加新区间
            if (last.endPoint.contentEquals(last.end) && last.startPoint.contentEquals(last.start) && last.hashNext) {
                last.end = endMid
                last.endPoint = endMid
            } else {
                ranges.add(LargeRangeTable.Range(last.end, endMid))
            }
        } else {
            ranges.add(LargeRangeTable.Range(startMid, endMid))
        }
        Dao.getLargeRangeDao()?.update(existed)
    }

    @Synchronized
    private fun sendOfflineMessages(mid: ByteArray, uid: Long) {
        if (mid.isNotEmpty() && uid == ConversationHelper.getSelfUid()) {
            MsgApi.getInstance().queryOfflineMessages(128, false, mid, null)
        }
    }

    /**
     * Routes each message: an empty mid is skipped, sys 1 goes to processSystemMessage, type 48
     * with a 4-byte mm goes to the event processor, and the rest are parsed into group rows. A
     * failing message is caught on its own, so the rest still go through. All parsed rows are
     * inserted with one FtsHelper.insertList call at the end.
     */
    private suspend fun processMessage(list: List<PbMsg.MsgMessageContent>) {
        LogUtil.logVerbose("==> Group count puller processMessage. list size:${list.size}")
        val sortedList = mutableListOf<ConversationGroupTable>()
        for (msg in list) {
            try {
                if (msg.mid.isEmpty) {
                    continue
                }
                val mid = Mid.parse(msg.mid.toByteArray())
                val mt = IdUtils.decodeMt(msg.mt)
                if (1 == mid.sys.toInt()) {
                    processSystemMessage(msg, mid, mt)
                    continue
                }
                if (48 == mt.msgType && 4 == msg.mm.size()) {
                    // The value read here is only logged.
                    val mi = IdUtils.readInt(msg.mm.toByteArray(), 0, false)
                    LogUtil.logVerbose("==> mi:$mi")
                    // Group events store their own notice rows, so they add nothing to the batch.
                    eventProcessor.processMessage(msg, 65522, null, true)
                    continue
                }
                try {
                    val result = MessageParser.parse(msg)
                    // A remind row is stored only when the parse has a positive remindHash, the
                    // conversation is a group chat and onlyRemindMe is set.
                    if (result.remindHash > 0 && ConversationHelper.isGroupChat(result.db.qid.type) && result.onlyRemindMe) {
                        Dao.getRemindDao()?.insertSuspend(
                            RemindTable(
                                result.db.qid.id,
                                result.remindHash,
                                result.db.key,
                                result.db.timestamp
                            )
                        )
                    }
                    sortedList.add(result.db.toGroupTable())
                } catch (e: Exception) {
                    LogUtil.logErrorThrowable(e)
                } catch (e: Throwable) {
                    // 其它错误忽略，继续处理下一条
                }
            } catch (e: Exception) {
                LogUtil.logErrorThrowable(e)
            }
        }
        FtsHelper.insertList(sortedList)
    }

    private suspend fun processSystemMessage(msg: PbMsg.MsgMessageContent, mid: Mid, mt: Mt) {
        // mi is the 4-byte mm read as an int; any other mm size yields 0, which the next check
        // rejects.
        val mi = if (msg.mm.size() == 4) {
            IdUtils.readInt(msg.mm.toByteArray(), 0, false)
        } else {
            0
        }
        // Only type 36 events with a nonzero mi are handled here.
        if (36 != mt.msgType || mi == 0) {
            LogUtil.logError("==> offline msg system event. but dose not handle")
            return
        }
        // mi 514 carries receipt status updates; the system message's own time is passed with each
        // target mid.
        if (514 == mi) {
            val msgState = PbMsg.MsgStatusReceiptQueryEvent.parseFrom(msg.mc) ?: return
            if (msgState.midsCount == 0) {
                return
            }
            if (PbMsg.MsgReceiptMidTypes.MRMT_Mid == msgState.midt) {
                // For MRMT_Mid only the first listed mid is used.
                val midArray = msgState.midsList.first().toByteArray()
                if (midArray.isNullOrEmpty()) {
                    return
                }
                tryLogOnly {
                    updateReceiptStatus(mid.time, Mid.parse(midArray), msgState.status, msgState.executor)
                }
                return
            }
            if (PbMsg.MsgReceiptMidTypes.MRMT_Mids == msgState.midt) {
                msgState.midsList.asSequence()
                    .filter { !it.isEmpty }
                    .map { it.toByteArray() }
                    .forEach {
                        // Each mid is wrapped separately, so one bad mid does not stop the others.
                        tryLogOnly {
                            updateReceiptStatus(mid.time, Mid.parse(it), msgState.status, msgState.executor)
                        }
                    }
                return
            }
            LogUtil.logError("==> offline msg status event. but dose not handle.")
            return
        }
        // mi 517 carries a bilateral recall, handled with the event's own mid.
        if (517 == mi) {
            val recallEvent = PbMsg.MsgBilateralRecallQueryEvent.parseFrom(msg.mc) ?: return
            tryLogOnly {
                MessageParser.handleBilateralRecallQuery(msg.mid.toByteArray(), recallEvent)
            }
            return
        }
        // Any other mi goes to the event processor with the same arguments as group events.
        eventProcessor.processMessage(msg, 65522, null, true)
    }

    fun updateReceiptStatus(
        time: Long,
        mid: Mid,
        status: PbMsg.MsgReceiptStatus,
        executor: PbTypes.GroupRole
    ) {
        MessageParser.onReceiptStatus(time, mid, status, executor)
    }

    /**
     * Returns the original bytes of the mid with the largest hash, or empty bytes for an empty
     * list. A single message is returned without parsing. With ties, sortedBy is stable, so the
     * last message in list order wins: hashes 5, 9, 9 pick the third message.
     */
    private fun findLatestMidBytes(list: List<PbMsg.MsgMessageContent>): ByteArray {
        return when {
            list.isEmpty() -> {
                //找不到
                emptyBytes()
            }
            1 == list.size -> {
                //只有一条直接返回
                list.first().mid.toByteArray()
            }
            else -> {
                //找出最大的mid
                val mids = list.map {
                    Mid.parse(it.mid.toByteArray())
                }
                val sorted = mids.sortedBy { it.hash }
                val maxHash = sorted.maxOf { it.hash }
                val maxMid = sorted.lastOrNull { it.hash == maxHash }
                maxMid?.original ?: emptyBytes()
            }
        }
    }

    /**
     * Returns -1 for messages not sent by the current user. A row still marked 1 that
     * ConversationMessageProcessor no longer reports as sending is changed to 2 and saved before
     * it is returned.
     */
    private suspend fun getSentStatusForGroup(table: ConversationGroupTable): Int {
        if (!ConversationHelper.isSelf(table.fromUid)) {
            return -1
        }
        if (1 == table.sendStatus && !ConversationMessageProcessor.getInstance().isSending(table.key)) {
            table.sendStatus = 2
            FtsHelper.updateMessage(table.key, table)
        }
        return table.sendStatus
    }

    /**
     * Builds the conversation list changes for each gid in countMap and returns the qids that were
     * touched. The qid is added before any lookup, so it is returned even if building that row
     * fails. An existing conversation gets the new count added, for example 3 plus 12 makes 15.
     * Otherwise a new row is built from the latest local group message and the group cache.
     * Updates and inserts are written in two batches at the end.
     */
    private suspend fun processGroupMsgCount(data: LongSparseArray<Int>): List<Long> {
        val pulledList = mutableListOf<Long>()
        val update = mutableListOf<ConversationListTable>()
        val insert = mutableListOf<ConversationListTable>()
        for (index in 0 until data.size()) {
            try {
                val gid = data.keyAt(index)
                val count = data.valueAt(index)
                val qid = IdUtils.typeThreeId(gid)
                pulledList.add(qid)
                val existedQueue = Dao.getConversationListDao()?.getConversation(qid)
                if (existedQueue != null) {
                    existedQueue.count += count
                    update.add(existedQueue)
                    continue
                }
                val itemTable = Dao.getConversationGroupDao()?.getLatestMessageAsync(gid)
                val queryData = GroupCache.getFromMemoryOrDisk(gid)
                // A group missing from the cache is queued for lookup, and the new row uses an
                // empty name for now.
                if (queryData == null) {
                    ContactQuerier.enqueueGroup(gid)
                }
                // With no local message, msgType 60000 is used to build the display text, and the
                // timestamp, sender and status fall back to 0.
                val mt = if (itemTable == null) {
                    60000
                } else {
                    IdUtils.decodeMt(itemTable.mt).msgType
                }
                val typedWord = ConversationHelper.getColoredMessageDisplay(
                    itemTable?.key ?: 0L,
                    mt,
                    false,
                    false,
                    0,
                    itemTable?.textContent
                )
                val groupQid = Qid.calcChecksum(3, gid)
                val groupName = queryData?.groupName ?: ""
                val timestamp = itemTable?.timestamp ?: 0L
                val isTop = queryData?.isTop ?: false
                val sendStatus = if (itemTable == null) 0 else getSentStatusForGroup(itemTable)
                val table = ConversationListTable(
                    gid,
                    groupQid,
                    3,
                    groupName,
                    timestamp,
                    isTop,
                    lastFromId = itemTable?.fromUid ?: 0L,
                    lastFromName = if (itemTable == null) "" else ConversationHelper.getGroupMemberNameAny(
                        gid,
                        itemTable.fromUid
                    ),
                    lastMsgDisplay = typedWord.toString(),
                    sentStatus = sendStatus,
                    receiptStatus = itemTable?.receiptStatus ?: 2,
                    count = count
                )
                insert.add(table)
            } catch (e: Exception) {
                LogUtil.logErrorThrowable(e)
            }
        }

        if (update.isNotEmpty()) {
            Dao.getConversationListDao()?.updateAllSuspend(update)
        }
        if (insert.isNotEmpty()) {
            Dao.getConversationListDao()?.insertAllSuspend(insert)
        }
        return pulledList
    }


    /**
     * Inserts a local notice row built by buildGroupTable, then asks the server to leave the group
     * through silentExitGroup.
     */
    private suspend fun processNotInGroup(gid: Long) {
        val lastMessage = Dao.getConversationGroupDao()?.getLatestMessageAsync(gid)
        // If the latest message is already a 50001 notice with flag NOT_IN_GROUP, no second
        // notice is inserted and the exit call is skipped.
        if (lastMessage != null && 50001 == lastMessage.type) {
            val data = NotificationContainer.fromJson(lastMessage.msgContent)
            if (data?.meta != null && MetaFlag.NOT_IN_GROUP == data.meta.flag) {
                return
            }
        }

        val meta = NotInGroupMeta()
        Dao.getConversationGroupDao()?.insertSuspend(buildGroupTable(gid, meta.convertMeta()))
        silentExitGroup(gid)
    }

    /**
     * Works the same way as processNotInGroup, using GroupDismissedMeta.
     */
    private suspend fun processGroupDismissed(gid: Long) {
        val lastMessage = Dao.getConversationGroupDao()?.getLatestMessageAsync(gid)
        // If the latest message is already a 50001 notice with flag GROUP_DISMISSED, no second
        // notice is inserted and the exit call is skipped.
        if (lastMessage != null && 50001 == lastMessage.type) {
            val data = NotificationContainer.fromJson(lastMessage.msgContent)
            if (data?.meta != null && MetaFlag.GROUP_DISMISSED == data.meta.flag) {
                return
            }
        }

        val meta = GroupDismissedMeta()
        Dao.getConversationGroupDao()?.insertSuspend(buildGroupTable(gid, meta.convertMeta()))
        silentExitGroup(gid)
    }

    /**
     * The notice gets a fresh mid with a key packed from it, the current uid as sender, type 50001
     * with sendStatus -1, the meta serialized as UTF-8 and the server time. Type 50001 matches the
     * check at the top of processNotInGroup and processGroupDismissed, so a later run finds this
     * row and does not add another one.
     */
    private fun buildGroupTable(gid: Long, meta: NotificationMeta): ConversationGroupTable {
        val mid = IdUtils.nextMidBytes
        val key = IdUtils.packKey(mid)
        val fromUid = ApiDelegate.getUid()
        val mt = IdUtils.packMt(0, 50001)
        val data = meta.serialize().toByteArray(Charsets.UTF_8)
        val time = ServerSync.getServerTime()
        return ConversationGroupTable(
            key = key,
            gid = gid,
            mid = mid,
            fromUid = fromUid,
            mt = mt,
            type = 50001,
            sendStatus = -1,
            msgContent = data,
            timestamp = time,
        )
    }

    /**
     * A failed request is only logged, and the notice row already inserted stays in place.
     */
    private suspend fun silentExitGroup(gid: Long) {
        try {
            repository.obtainDismissLeave(gid)
        } catch (e: Exception) {
            LogUtils.d("退群错误！！")
        }
    }
}
