/*
 * Manages deletion and refresh of the conversation record list held in payloads, reporting row
 * changes to the optional informer. Deletes remove database and FTS entries by each Qid's
 * checksum, then drop the matching payload rows and notify each removed index.
 * FixConversationInfoTask repeatedly runs update(), notifies rows for the returned records, and
 * reschedules itself every 3 seconds until waitInfoList is empty.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.viewModelScope
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.impl.RecordListInformer
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections

class RecordViewModel : BaseViewModel() {
    /**
     * When null, all insert and remove notifications are silently skipped.
     */
    internal var informer: RecordListInformer? = null

    /**
     * Each pass launches a new coroutine and stores it in job, so cancel() stops whichever pass or
     * pending delay is current.
     */
    inner class FixConversationInfoTask {
        private var job: Job? = null
        private var retryCount = 0

        private inner class CancelJob : () -> Unit {
            override fun invoke() {
                job?.cancel()
            }
        }

        fun cancel() = CancelJob().invoke()

        fun run() {
            job = viewModelScope.launch {
                val resultList = update()
                resultList.forEach {
                    val index = findPositionBridge(it)
                    // A position outside payloads.indices, such as a negative one, is skipped
                    // instead of being notified.
                    if (index in payloads.indices) {
                        informer?.notifyRecordInserted(index)
                    }
                }
                retryCount++
                if (waitInfoList.isEmpty()) return@launch
                // Retry every 3 seconds while conversation info is still pending
                delay(3000L)
                run()
            }
        }
    }


    /**
     * Lazily created on first access and wrapped so that concurrent adds and removes are
     * synchronized.
     */
    private val categoryQidList: MutableList<Qid> by lazy { Collections.synchronizedList<Qid>(mutableListOf()) }

    /**
     * Ids are deleted one at a time in list order, and an empty list does nothing.
     */
    private suspend fun clearAllUnreadMessages(qidList: List<Long>) {
        qidList.forEach { RecordUpdater.deleteRecordById(it) }
    }


    private suspend fun createPayloadFromConversationHistories(newsWaitQueryList: ArrayList<Long>) {
        ContactQuerier.querySystemNews(newsWaitQueryList)
    }

    private suspend fun deleteConversationsRecord(qidList: List<Qid>) {
        if (qidList.isEmpty()) {
            return
        }
        // Checksums are the key both for the database delete and for matching payload rows below.
        val idList = qidList.map { qid -> qid.checksum }
        if (idList.isEmpty()) return
        launchOnIo {
            Dao.conversationListDao?.deleteConversationsByIds(idList)
            // 批量删除fts数据库中对应记录
            for (qid in qidList) {
                FtsHelper.deleteByQid(qid)
                // Only type-three conversations trigger a remind-count update, once per checksum.
                if (qid.isTypeThree) {
                    RemindCompat.notifyRemindCountChanged(qid.checksum)
                }
            }
        }

        // 优化批量删除UI
        val indexList = ArrayList<Int>()
        for (index in payloads.indices) {
            val payload = payloads[index]
            if (idList.contains(payload.qid.checksum)) {
                indexList.add(index)
            }
        }
        if (indexList.isEmpty()) return
        // Rows are removed from the highest index down so earlier removals don't shift later ones.
        // For matches at 1 and 4, 4 goes first; ascending order would remove 1 and move the old
        // row 4 to index 3.
        indexList.sort()
        indexList.reverse()
        for (index in indexList) {
            payloads.removeAt(index)
            informer?.notifyRecordRemoved(index)
        }
        // Runs once per batch, and only when at least one row was removed.
        notifyCountChanged()
    }


    /**
     * The conversation row is always deleted. With deleteRecord, only the first matching type
     * branch also runs, and unmatched types get no extra cleanup.
     */
    private suspend fun deleteRecordInternal(qid: Qid, deleteRecord: Boolean) {
        Dao.conversationListDao?.deleteConversation(qid.checksum)
        if (deleteRecord) {
            when {
                ConversationHelper.isGroupChat(qid.type) -> FtsHelper.deleteByQid(qid)
                ConversationHelper.isAudioChatType(qid.type) -> GroupHelpUtils.delAllGroupNotification()
                ConversationHelper.isMapType(qid.type) -> Dao.announcementDao?.deleteAll()
                ConversationHelper.isPrivateChat(qid.type) || ConversationHelper.isSpecialRecipient(qid.type, qid.id)
                -> FtsHelper.deleteByQid(qid)
                ConversationHelper.isCardType(qid.type) -> Dao.newsRecordsDao?.deleteByQid(qid.checksum)
                ConversationHelper.isGroupSystemType(qid.type) -> RecordUpdater.deleteRecordByQid(qid)
                ConversationHelper.isCustomType(qid.type) -> RecordUpdater.deleteRecordByQid(qid)
            }
        }
    }

    private suspend fun fastReadRecord(qid: Qid) {
        RecordUpdater.removeRecordById(qid.checksum)
    }


    /**
     * Predicate that selects records whose isTop flag is set.
     */
    private object TopFilter : (RecordPayload) -> Boolean {
        override fun invoke(record: RecordPayload): Boolean {
            return record.isTop
        }
    }
}
