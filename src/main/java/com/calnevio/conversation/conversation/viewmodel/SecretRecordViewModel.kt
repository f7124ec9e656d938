/*
 * Keeps an in-memory list of conversation rows for the friends in SecretFriends, backed by the
 * conversation database, and reports each insertion, move and removal to a RecordListInformer.
 * loadRecords reads the rows on the IO side in batches, turns them into payloads and posts them to
 * the main thread. There, refreshSortedPayloads removes duplicates and puts pinned rows first
 * while keeping the input order. Later changes (new messages, pin, mute, delete, click) change
 * payloads on the main thread. They place rows through findPositionConversation, which expects
 * each block to be in descending lastTime order. topCount tracks the size of the pinned block, and
 * most changes end with notifyCountChanged reporting the unread totals.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.impl.CategoryView
import com.calnevio.conversation.conversation.impl.ConversationListRefreshFeature
import com.calnevio.conversation.conversation.impl.RecordListInformer
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.calnevio.logger.LogUtil
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.ext.chunked
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import androidx.lifecycle.viewModelScope
import com.calnevio.base.imp.MsgApi
import kotlinx.coroutines.launch

class SecretRecordViewModel : BaseViewModel(), CategoryView {

    /**
     * Receives the row-level notifications; every call goes through ?. so nothing is reported
     * while it is null, and onCleared sets it back to null.
     */
    var informer: RecordListInformer? = null
    private val repFriends by lazy { mutableListOf<Qid>() }

    /**
     * Its isRefreshing result decides whether updatePayload really moves a row or only re-enables
     * refresh and redraws the row in place.
     */
    var refreshFeature: ConversationListRefreshFeature? = null
    /**
     * Number of pinned rows at the head of payloads. findPositionConversation and
     * refreshSortedPayloads recompute it, and other methods adjust it by one.
     */
    var topCount: Int = 0

    // 最大允许取的分组大小
    private val batchSize: Int = 500
    // 会话列表更新通知
    val payloadsLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    // 清空列表
    val cleanPayloadsLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    // 设置禁言结果
    val muteSettingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Read and changed on the main thread (most accessors assert it), and also cleared in
     * onCleared. The order is the pinned block first, then the other rows.
     */
    val payloads: MutableList<RecordPayload> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Collections.synchronizedList(mutableListOf<RecordPayload>())
    }


    @WorkerThread
    private fun loadSecretRecords() {
        // Splits the friend qids into chunks of at most batchSize so that each
        // getConversationsByIds call stays bounded; for example, 1201 qids give chunks of 500, 500
        // and 201.
        val qidListList = mutableListOf<List<Qid>>()
        val secretFriendsQidList = SecretFriends.toQidList()
        val secretFriendsQidListSize = secretFriendsQidList.size
        // A list of batchSize or fewer, including an empty one, is queried as a single batch.
        if (secretFriendsQidListSize > batchSize) {
            qidListList.addAll(secretFriendsQidList.chunked(batchSize))
        } else {
            qidListList.add(secretFriendsQidList)
        }
        // Deletes the conversation row keyed by the checksum of this fixed Qid before the query
        // runs, so that row is not among the results.
        Dao.getConversationListDao()?.deleteConversationBlocking(
            Qid(
                1,
                200L
            ).checksum
        )
        val resultList = mutableListOf<ConversationListTable>()
        for (qidList in qidListList) {
            // 根据 qid 列表从数据库获取会话信息
            val checksumList = qidList.map { it.checksum }
            // A missing DAO gives an empty batch instead of an error.
            val singleIds = Dao.getConversationListDao()?.getConversationsByIds(checksumList) ?: mutableListOf()
            LogUtil.logVerbose("==> Records size:${singleIds.size}")
            // 合并结果
            if (singleIds.isNotEmpty()) {
                resultList.addAll(singleIds)
            }
        }
        // With no rows, the UI-thread refresh still runs with an empty list, which clears the
        // shown rows and reports zero unread.
        if (resultList.isEmpty()) {
            ThreadUtils.postToUiThread { refreshSortedPayloads(emptyList()) }
            return
        }
        // buildPayloads posts its own UI-thread refresh, so nothing follows here.
        buildPayloads(resultList)
    }

    /**
     * Handles a row tap. A Qid for which is6000() is true opens a guide page. Any other row is
     * cleared of unread and @ marks, its read key is advanced locally and through RecordUpdater,
     * and its conversation screen opens with the unread count and read key from before the click.
     */
    @MainThread
    private suspend fun processItemClicked(qid: Qid) {
        ThreadUtils.assertMainThread()
        if (qid.is6000()) {
            RecordUpdater.openGuidePage(qid)
            return
        }
        val qidIndex = indexOfQid(qid)
        // A tap on a qid no longer in the list is ignored.
        if (qidIndex < 0) return
        val payload = payloads[qidIndex]
        val payloadQid = payload.realQid
        val messageId = payload.messageId
        val count = payload.count
        val lastReadKey = payload.lastReadKey
        // 取较新的消息 Id 作为已读位置
        val newLastReadKey = if (messageId > 0 && messageId > lastReadKey) messageId else lastReadKey
        payload.count = 0
        payload.atHash = 0L
        payload.lastReadKey = newLastReadKey
        RecordUpdater.updateRecordState(payloadQid.checksum, newLastReadKey)
        // The count read back here is only logged and does not change the payload.
        val unreadCount = Dao.getConversationListDao()?.getUnreadCount(payloadQid.checksum)
        LogUtil.logError("==> Secret db unread count:${unreadCount}")
        val user = UserCache.fromDiskCache(payloadQid.id)
        val inputSecret = user?.bas
        // A non-empty bas value on the disk-cached user sends the tap through
        // ArouterUtils.openInputSecret; otherwise the plain SingleConversationActivity route is
        // used.
        if (!inputSecret.isEmptyOrNull()) {
            openArouterConversation(payload.id, count, lastReadKey, checkNotNull(inputSecret))
        } else {
            navigateToSingleConversation(payload.id, count, lastReadKey)
        }
        // Reports the tapped position through notifyRecordInserted after its count and read key
        // were reset, then refreshes the unread totals.
        informer?.notifyRecordInserted(qidIndex)
        notifyCountChanged()
    }

    /**
     * Rebuilds one row from the database: the latest single-chat message, then the listed payload
     * or one built from the conversation table, the draft, the unread count and the user. It then
     * passes the row to updatePayload to be placed. Only qids where isTypeOne() is true go past
     * the early return.
     */
    @MainThread
    private suspend fun updateConversationByQid(
        qid: Qid,
        updateHistory: Boolean,
        updateCount: Boolean
    ) {
        ThreadUtils.assertMainThread()
        // position is -1 when the qid is not listed, and updatePayload then treats the payload as
        // a new row.
        val position = indexOfQid(qid)
        if (!qid.isTypeOne()) return
        var message: MessageContent? = null
        val latest = Dao.getConversationSingleDao()?.getLatestByOwnerSuspend(qid.id)
        // 有消息
        if (latest != null) {
            message = latest.toMessageContentMainThread()
        }
        var payload: RecordPayload? = if (position >= 0) {
            payloads[position]
        } else {
            val table = Dao.getConversationListDao()?.getConversation(qid.checksum)
            // 若没有会话记录，则按照数据库会话表构建一个 Payload 临时 Payload
            table?.toPayloadMainThread(message)
        }
        // A message with neither a listed row nor a table row means a new chat, so a conversation
        // row is inserted into the database before the payload is used.
        if (message != null && payload == null) {
            // 有消息，该消息不存在会话列表，说明是新消息，构建会话，插入数据库，插入列表
            payload = createPayloadAndInsertDb(qid, message)
        }
        // 这里依然为空，则不处理
        if (payload == null) return
        // 若消息为空，则清空草稿
        if (message == null) {
            // With no latest message, the preview text is blanked and the stored draft is cleared.
            payload.lastDisplay = ""
            Dao.getConversationListDao()?.clearDraft(qid.checksum)
        }
        if (qid.isTypeOne() && payload.user == null) {
            payload.user = UserCache.getOrLoad(payload.id)
        }
        // 更新草稿
        val draft = try {
            Dao.getDraftDao()?.getDraftSuspended(qid.type, qid.id)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general catch so that cancelling the coroutine
            // still stops it; any other error keeps the payload's current draft.
            throw exception
        } catch (exception: Exception) {
            payload.draft
        }
        payload.draft = draft ?: ""
        RecordUpdater.updateRecordAsync(null, payload)
        // 若需要重置则重置，并清空未读消息
        if (updateHistory) {
            // updateHistory removes the stored record for the checksum and zeroes the unread
            // count.
            RecordUpdater.removeRecordById(qid.checksum)
            payload.count = 0
        }
        // 若需要刷新未读消息则刷新
        if (updateCount) {
            // updateCount reloads the unread count from the database; a null DAO or result keeps
            // the previous count.
            val count: Int? = Dao.getConversationListDao()?.getUnreadCount(payload.realQid.checksum)
            payload.count = count ?: payload.count
        }
        // Reloads the user every time, on top of the earlier load that ran only when user was
        // null.
        payload.user = UserCache.getOrLoad(payload.id)
        updatePayload(position, payload, message)
    }

    /**
     * Builds a conversation table row that takes its last timestamp and sender from the message,
     * inserts it, and converts it to a payload. With a null DAO the insert is skipped but a
     * payload is still returned.
     */
    @MainThread
    private suspend fun createPayloadAndInsertDb(
        qid: Qid,
        message: MessageContent
    ): RecordPayload {
        val payload = ConversationListTable(
            qid.id,
            qid.checksum,
            qid.type,
            lastTimestamp = message.time,
            lastFromId = message.uid
        )
        Dao.getConversationListDao()?.insertSuspend(payload)
        return payload.toPayloadMainThread(message)
    }

    /**
     * Turns table rows into payloads on a worker thread. Only rows where isPrivateChat(type) is
     * true are kept, and each gets its owner's latest single-chat message. The rows stay in query
     * order, because refreshSortedPayloads does not sort by time.
     */
    @WorkerThread
    private fun buildPayloads(sortedList: List<ConversationListTable>) {
        val payloads = mutableListOf<RecordPayload>()
        for (summary in sortedList) {
            // 只查询私聊
            if (!ConversationHelper.isPrivateChat(summary.type)) continue
            // 获取该会话的摘要消息
            val chat = Dao.getConversationSingleDao()?.getLatestByOwner(summary.id)
            val message = chat?.toMessageContentWorkerThread()
            val payload = summary.toPayload(message)
            
            // Lets RecordUpdater align the payload with its table row before the payload joins the
            // list.
            RecordUpdater.syncRecordWithPayload(summary, payload)
            payloads.add(payload)
        }
        // 发消息回主线程重置会话列表
        ThreadUtils.postToUiThread { refreshSortedPayloads(payloads) }
    }

    /**
     * Finds where payload fits in a list ordered by descending lastTime, scanning from startIndex.
     * It returns startIndex when the payload is as new as that row, index+1 when it falls between
     * two neighbours, and -1 when it is older than every scanned row or startIndex is past the
     * end. With times [90,70,50]: 95 gives 0, 60 gives 2 (between 70 and 50), and 40 gives -1.
     */
    private fun findInsertPosition(
        payload: RecordPayload, list: List<RecordPayload>, startIndex: Int
    ): Int {
        var insertIndex = -1
        val lastIndex = list.lastIndex
        for (index in startIndex until list.size) {
            val source = list[index]
            if (index == startIndex && payload.lastTime >= source.lastTime) {
                insertIndex = startIndex
                break
            } else if (index < lastIndex) {
                val nextSource = list[index + 1]
                if (nextSource.lastTime <= payload.lastTime && payload.lastTime <= source.lastTime) {
                    insertIndex = index + 1
                    break
                }
            } else if (payload.lastTime >= source.lastTime) {
                insertIndex = index
            }
        }
        return insertIndex
    }

    /**
     * Computes a slot for payload and recomputes topCount from the isTop flags on each call. A
     * pinned payload is placed among the pinned rows only; an older-than-all result (-1) becomes
     * topCount, the end of the pinned block. An unpinned payload is searched from topCount in the
     * full list, and -1 there means append. Example: with 2 pinned rows and an unpinned payload
     * newer than all the others, the result is 2.
     */
    @MainThread
    private fun findPositionConversation(payload: RecordPayload): Int {
        ThreadUtils.assertMainThread()
        if (payloads.isEmpty()) return 0
        val topPayloads = payloads.filter { it.isTop }
        topCount = topPayloads.size
        if (topCount <= 0) {
            // 若是置顶消息，并且没有置顶会话，默认插入 0
            if (payload.isTop) return 0
            // 若非置顶消息
            return findInsertPosition(payload, payloads, 0)
        }
        return if (payload.isTop) {
            // 若是置顶消息，从置顶会话排序之后插入
            val topPosition = findInsertPosition(payload, topPayloads, 0)
            if (topPosition >= 0) topPosition else topCount
        } else {
            // 若是非置顶消息，从非置顶会话排序之后插入
            findInsertPosition(payload, payloads, topCount)
        }
    }

    /**
     * Sums the unread counts of rows with isMute set; countOtherUnread sums the rest, so the two
     * always add up to the whole list.
     */
    private fun countTopUnread(): Int {
        ThreadUtils.assertMainThread()
        return payloads.filter { it.isMute }.sumOf { it.count }
    }

    private fun countOtherUnread(): Int {
        ThreadUtils.assertMainThread()
        return payloads.filter { !it.isMute }.sumOf { it.count }
    }

    /**
     * Builds the same Conversation as navigateToSingleConversation; the two differ only in the
     * route that opens it.
     */
    private fun openArouterConversation(
        singleId: Long,
        count: Int,
        lastReadKey: Long,
        inputSecret: String
    ) {
        val conversation =
            Conversation(
                1,
                singleId,
                count,
                lastReadRecord = lastReadKey
            )
        ArouterUtils.openInputSecret(conversation, inputSecret)
    }

    private fun navigateToSingleConversation(singleId: Long, count: Int, lastReadKey: Long) {
        val conversation =
            Conversation(
                1,
                singleId,
                count,
                lastReadRecord = lastReadKey
            )
        ARouter.getInstance().build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", conversation)
            .navigation()
    }

    /**
     * Compares the two collections as sets with a size check first. Order is ignored, and with
     * equal sizes repeated elements are not counted, so [a,a,b] and [a,b,b] compare equal.
     */
    private fun <E> isSameCollection(first: Collection<E>, second: Collection<E>): Boolean {
        if (first.isEmpty() && second.isEmpty()) return true
        if (first.size != second.size) return false
        return first.containsAll(second) && second.containsAll(first)
    }

    /**
     * Places payload after its content changed. For a listed row (position ≥ 0) whose computed
     * slot differs, the row is moved only while refreshFeature reports refreshing; otherwise
     * refresh is enabled and the row is only redrawn where it is. An unlisted row (position -1) is
     * inserted at its slot, or appended when the slot is -1.
     */
    @MainThread
    fun updatePayload(position: Int, payload: RecordPayload, message: MessageContent?) {
        ThreadUtils.assertMainThread()
        if (message != null) payload.message = message
        val newIndex = findPositionConversation(payload)
        if (position >= 0) {
            LogUtil.logVerbose("==> position:${position}, newIndex:${newIndex}")
            if (-1 != newIndex && newIndex != position) {
                if (refreshFeature?.isRefreshing() == true) {
                    payloads.removeAt(position)
                    payloads.add(newIndex, payload)
                    // Passes the old and new index and whether the row moved toward the top.
                    informer?.notifyRangeChanged(position, newIndex, newIndex < position)
                } else {
                    refreshFeature?.setRefreshEnabled(true)
                    informer?.notifyRecordInserted(position)
                }
            } else {
                payload.message = message
                informer?.notifyRecordInserted(position)
            }
            if (payload.isTop) topCount++
            notifyCountChanged()
            return
        }
        if (newIndex >= 0) {
            payloads.add(newIndex, payload)
            if (refreshFeature?.isRefreshing() == true) {
                // The flag is true only when the new row lands at index 0.
                informer?.notifyRecordChanged(newIndex, newIndex == 0)
            } else {
                refreshFeature?.setRefreshEnabled(true)
                informer?.notifyRecordChanged(newIndex)
            }
        } else {
            payloads.add(payload)
            informer?.notifyRecordChanged(payloads.lastIndex)
        }
        if (payload.isTop) topCount++
        notifyCountChanged()
    }

    /**
     * Reloads isMute for every row from MuteConfigGetter. It then compares the muted qids before
     * and after, and only when that set changed does it redraw everything and recount unread.
     * tryLogOnly logs any error instead of throwing it.
     */
    @MainThread
    fun refreshAllItemsMuteConfig() {
        ThreadUtils.assertMainThread()
        tryLogOnly {
            val beforeMuteQids = payloads.filter { it.isMute }.map { it.realQid }
            // 重新获取所有会话的免打扰配置
            payloads.forEach { it.isMute = MuteConfigGetter.isMuted(it.realQid.checksum) }
            val afterMuteQids = payloads.filter { it.isMute }.map { it.realQid }
            if (isSameCollection(beforeMuteQids, afterMuteQids)) return@tryLogOnly
            // 重新刷新列表
            informer?.notifyAllChanged()
            notifyCountChanged()
        }
    }

    @MainThread
    fun refreshSortedPayloads(list: List<RecordPayload>? = null) {
        ThreadUtils.assertMainThread()
        // A null list means re-ordering the current rows. They are copied first because payloads
        // is cleared below.
        val reviewed = list ?: ArrayList(payloads)
        if (reviewed.isEmpty()) {
            payloads.clear()
            postLiveDataValue(payloadsLiveData, Unit)
            // 数据被清空，更新未读数
            notifyCountChanged()
            return
        }
        var topCount = 0
        val newPayloads = mutableListOf<RecordPayload>()
        val reversedList = mutableListOf<RecordPayload>()
        reversedList.addAll(reviewed)
        reversedList.reverse()
        val targetResult = HashSet<Long>()
        // Walks the input backwards so the last occurrence of a checksum wins. Pinned rows are
        // pushed at the front and the rest appended, and both blocks are reversed afterwards to
        // restore input order. Example: [A, B, A2, C], with A2 sharing A's checksum and C pinned,
        // gives [C, B, A2].
        for (target in reversedList) {
            val newQid = target.realQid
            // 去重操作
            if (!targetResult.add(newQid.checksum)) continue
            // Refreshes the mute and pin flags of each kept row before the pinned split.
            RecordUpdater.applyMuteAndTop(target)
            if (target.isTop) {
                newPayloads.add(topCount, target)
                topCount++
            } else {
                newPayloads.add(target)
            }
        }
        newPayloads.subList(0, topCount).reverse()
        newPayloads.subList(topCount, newPayloads.size).reverse()
        payloads.clear()
        payloads.addAll(newPayloads)
        // The local topCount hides the field, so it is copied back explicitly.
        this.topCount = topCount
        refreshFeature?.setRefreshEnabled(true)
        postLiveDataValue(payloadsLiveData, Unit)
        // 更新未读数
        notifyCountChanged()
    }

    @MainThread
    override fun removeConversation(qid: Qid, move: Boolean) {
        ThreadUtils.assertMainThread()
        val position = indexOfQid(qid)
        // An unlisted qid is ignored. topCount is left unchanged here; findPositionConversation
        // recomputes it on its next call.
        if (position == -1) return
        payloads.removeAt(position)
        informer?.notifyRecordRemoved(position)
        notifyCountChanged()
    }

    /**
     * 重新计算位置
     */
    @MainThread
    override fun addConversation(
        qid: Qid, payload: RecordPayload, move: Boolean
    ) {
        // Does not check whether the qid is already listed, and the qid argument takes no part in
        // placement.
        ThreadUtils.assertMainThread()
        val newIndex = findPositionConversation(payload)
        if (newIndex == -1) {
            payloads.add(payload)
        } else {
            payloads.add(newIndex, payload)
            if (payload.isTop) topCount++
        }
        // When the slot is -1 the row was appended, so the last index is reported.
        informer?.notifyRecordChanged(if (-1 == newIndex) payloads.lastIndex else newIndex)
        notifyCountChanged()
    }


    /**
     * 如果目标会话已经存在，则会刷新会话位置
     */
    @MainThread
    fun updateTop(qid: Qid, isTop: Boolean) {
        ThreadUtils.assertMainThread()
        val position = indexOfQid(qid)
        // An unlisted qid or an unchanged flag leaves everything as is.
        if (position < 0 || position >= payloads.size) return
        val payload = payloads[position]
        if (payload.isTop == isTop) return
        // The flag is set before the slot search, so findPositionConversation already counts this
        // row as pinned or unpinned.
        payload.isTop = isTop
        payload.user?.top = isTop
        var newIndex = findPositionConversation(payload)
        if (position == newIndex) {
            // 置顶位置不变，顶部数据变动
            payloads[position] = payload
            informer?.notifyRecordInserted(position)
        } else if (-1 == newIndex) {
            // -1 说明在底部
            payloads.removeAt(position)
            payloads.add(payload)
            // A -1 slot moves the row to the end of the list.
            informer?.notifyRangeChanged(position, payloads.lastIndex, isTop)
        } else {
            // 非底部，普通排序，但是要刷新中间的数据
            if (!isTop && newIndex > 0 && newIndex < payloads.lastIndex) newIndex--
            payloads.removeAt(position)
            payloads.add(newIndex, payload)
            informer?.notifyRangeChanged(position, newIndex, isTop)
        }

    }


    @MainThread
    override fun removeConversationList(
        qidList: List<Qid>, move: Boolean
    ) {
        ThreadUtils.assertMainThread()
        // Each qid is removed and reported on its own, with its index found again after earlier
        // removals.
        for (qid in qidList) removeConversation(qid)
    }

    @MainThread
    fun notifyCountChanged() {
        ThreadUtils.assertMainThread()
        // Passes the unmuted unread total first and the muted total second.
        informer?.notifyRecordMoved(countOtherUnread(), countTopUnread())
    }

    /**
     * Linear scan by checksum that returns the first match or -1; main thread only.
     */
    fun indexOfQid(qid: Qid): Int {
        ThreadUtils.assertMainThread()
        val size = payloads.size
        for (position in 0 until size) {
            if (payloads[position].realQid.checksum == qid.checksum) return position
        }
        return -1
    }

    override fun onCleared() {
        super.onCleared()
        informer = null
        refreshFeature = null
        payloads.clear()
    }

    /**
     * 重新计算位置
     */
    @MainThread
    override fun addConversationList(
        qidPayloadList: List<Pair<Qid, RecordPayload?>>,
        move: Boolean
    ) {
        ThreadUtils.assertMainThread()
        for (pair in qidPayloadList) {
            // Pairs without a payload are skipped.
            pair.second?.let { addConversation(pair.first, it) }
        }
    }

    /**
     * 数组中是否有重复的主键（主要当前也是检查列表项目的主键）
     */
    @MainThread
    fun hasDuplicateQids(): Boolean {
        ThreadUtils.assertMainThread()
        val qidSet = HashSet<Long>()
        // Stops at the first repeated checksum.
        for (payload in payloads) if (!qidSet.add(payload.realQid.checksum)) return true
        return false
    }

    @MainThread
    override fun getConversationCount(): Int = payloads.size

    @MainThread
    override fun clearConversations() {
        // Reports a full redraw but, unlike the empty case of refreshSortedPayloads, no unread
        // totals.
        payloads.clear()
        informer?.notifyAllChanged()
    }

    override fun refreshList() = loadRecords()

    @MainThread
    override fun getRecordPayload(qid: Qid): RecordPayload? = payloads.getOrNull(indexOfQid(qid))

    fun loadRecords() {
        launchOnIoTryCatch({
            loadSecretRecords()
        }) {
            LogUtil.logDebugThrowable(it)
            postLiveDataValue(payloadsLiveData, Unit)
        }
    }

    fun onItemClicked(itemQid: Qid) {
        launchOnUiTryCatch({
            processItemClicked(itemQid)
        }, {
            // Errors from a tap are only logged.
            LogUtil.logDebugThrowable(it)
        })
    }

    fun onMessageReceived(payload: RecordPayload) {
        launchOnUi {
            // A listed row gets the incoming data merged into it and is placed again. Otherwise
            // checkPosition is -1, so updatePayload inserts the incoming payload as a new row.
            val checkPosition = indexOfQid(payload.realQid)
            if (checkPosition in 0..<payloads.size) {
                val old = payloads[checkPosition]
                RecordUpdater.mergePayload(old, payload)
                updatePayload(checkPosition, old, old.message)
            } else {
                updatePayload(checkPosition, payload, payload.message)
            }
        }
    }

    /**
     * 更新当前会话
     * @param resetCount 是否要重置未读数
     */
    fun updateConversation(qid: Qid, resetCount: Boolean) {
        launchOnUi {
            // resetCount maps to updateHistory; the unread count is not reloaded from the
            // database.
            updateConversationByQid(qid, resetCount, false)
        }
    }

    fun updateConversationWithRecount(
        qid: Qid, recount: Boolean, resetCount: Boolean
    ) {
        launchOnUi {
            // The arguments cross over: recount becomes updateCount and resetCount becomes
            // updateHistory.
            updateConversationByQid(qid, resetCount, recount)
        }
    }

    fun deleteRecord(qid: Qid, clearRecords: Boolean = true) {
        launchOnUi {
            // The row is removed from the UI first, with topCount reduced for a pinned row. The
            // database delete runs in a separate IO coroutine, so the unread totals are reported
            // without waiting for it. The delete is issued even when the qid was not listed.
            val currentIndex = indexOfQid(qid)
            if (currentIndex >= 0) {
                if (payloads[currentIndex].isTop) topCount--
                payloads.removeAt(currentIndex)
                informer?.notifyRecordRemoved(currentIndex)
            }
            launchOnIo {
                Dao.getConversationListDao()?.deleteConversationBlocking(qid.checksum)
                if (clearRecords) RecordUpdater.removeRecordById(qid.checksum)
            }
            notifyCountChanged()
        }
    }

    fun fastRead(qid: Qid) {
        launchOnUi {
            val position = indexOfQid(qid)
            if (position == -1) return@launchOnUi
            // Zeroes the unread count locally and reports it before the stored record is removed
            // off the main thread.
            payloads[position].count = 0
            informer?.notifyRecordInserted(position)
            notifyCountChanged()
            withContext(Dispatchers.IO) { RecordUpdater.removeRecordById(qid.checksum) }
        }
    }

    /** Marks the row of [qid] muted or not; a qid not in the list changes nothing. */
    @MainThread
    private fun updateGroupUserQuietUi(qid: Qid, isOn: Boolean) {
        val index = indexOfQid(qid)
        if (index < 0 || index >= payloads.size) return
        payloads[index].isMute = isOn
        informer?.notifyRecordChanged(index)
        notifyCountChanged()
    }

    fun indexOfConversation(type: Int, id: Long): Int {
        // Matches by the checksum of the Qid built from type and id.
        return indexOfQid(Qid(type, id))
    }

    fun setGroupUserQuiet(isOn: Boolean, qid: Qid) {
        // Only code 200 with non-null data and data.n > 0 counts as success. In that case the mute
        // config is stored and the row is updated on the main thread. Every other outcome posts
        // false, and success posts nothing to muteSettingLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            MsgApi.api.setApnsQuietTarget(isOn, qid).apply {
                if (200L == this.code && this.data != null) {
                    if (this.data!!.n <= 0) {
                        muteSettingLiveData.postLiveDataValue(false)
                        return@launch
                    }
                    MuteConfigGetter.setGroupMuteConfig(qid.id, isOn)
                    withContext(Dispatchers.Main) {
                        updateGroupUserQuietUi(qid, isOn)
                    }
                } else {
                    muteSettingLiveData.postLiveDataValue(false)
                }
            }
        }
    }

    private fun updateConversationList(qidList: MutableList<Qid>) {
        viewModelScope.launch(Dispatchers.IO) {
            qidList.forEach {
                updateConversationByQid(it, false, false)
            }
        }
    }
}
