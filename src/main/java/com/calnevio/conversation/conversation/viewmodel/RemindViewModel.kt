/*
 * Keeps the list of "mentioned me" reminders for group conversations. loadPayloadsFromLocal reads
 * reminder rows on an IO coroutine, deletes rows that cannot be resolved to a stored message, and
 * replaces payloads with the rest. payloadLiveData tells observers to re-read the whole list,
 * while readLiveData carries the position of one removed item. onItemClicked deletes a single
 * reminder, opens the group conversation at that message and then recomputes the group's read
 * position. The view model's own changes to payloads are made inside synchronized(payloads).
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.RemindTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理@了我信息记录
 */
class RemindViewModel : BaseViewModel() {

    /**
     * Posted with Unit whenever payloads is replaced or cleared, and also on an empty or failed
     * load, so observers should re-read payloads rather than expect data here.
     */
    val payloadLiveData: MutableLiveData<Unit> by lazy {
        MutableLiveData()
    }

    /**
     * Carries the index the clicked item had before removal, or -1 when no item with that
     * messageId was in the list.
     */
    val readLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    /**
     * Written both by the IO load and by UI coroutines, so each write is wrapped in synchronized
     * on this same list.
     */
    val payloads: MutableList<RecordPayload> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf()
    }

    /**
     * Matches by messageId, not by object equality.
     */
    fun containsPayload(payload: RecordPayload): Boolean {
        return payloads.any { it.messageId == payload.messageId }
    }

    /**
     * Called inside the payloads lock so the index still matches the list when the item is
     * removed.
     */
    private fun indexOfPayload(payload: RecordPayload): Int {
        return payloads.indexOfFirst { payload.messageId == it.messageId }
    }

    fun clear() {
        launchOnUi {
            // Stored reminders are deleted before the in-memory list is emptied and observers are
            // notified.
            Dao.remindDao?.deleteAllSuspend()
            synchronized(payloads) {
                payloads.clear()
            }
            payloadLiveData.postLiveDataValue(Unit)
        }
    }

    /**
     * 条目点击
     */
    fun onItemClicked(payload: RecordPayload) {
        // Loaded payloads always carry a positive hash as messageId, so a non-positive id is
        // ignored.
        if (payload.messageId <= 0L) {
            return
        }

        launchOnUi {
            /**删除本次提醒*/
            Dao.remindDao?.deleteByHashSuspend(payload.messageId)

            // The index is read before removal so observers can drop the matching row by position.
            val offset = synchronized(payloads) {
                val index = indexOfPayload(payload)

                payloads.remove(payload)
                index
            }
            /**删除item*/
            readLiveData.postLiveDataValue(offset)

            // Opens the group screen as type 3 with the reminder's message id passed as remindMid.
            ARouter.getInstance().build("/conversation/GroupConversationActivity")
                .withParcelable(
                    "conversation",
                    Conversation(
                        type = 3,
                        id = payload.id,
                        remindMid = payload.messageId
                    )
                )
                .navigation()

            withContext(Dispatchers.IO) {
                val unReadCount =
                    Dao.conversationGroupDao?.getLatestHash(payload.id) ?: 0L

                val lastOpen =
                    Dao.conversationListDao?.getConversationBlocking(payload.realQid.checksum)?.lastReadKey ?: 0L

                // the newer of the group's latest hash and the last read key
                val lastReadHash: Long =
                    if (unReadCount > 0L && unReadCount > lastOpen) {
                        // Example: a latest hash of 120 and a last read key of 80 give 120; a
                        // latest hash of 0 or 50 falls back to 80.
                        unReadCount
                    } else {
                        lastOpen
                    }

                // Counters are written on IO before the record observable is told the group
                // changed.
                RecordUpdater.updateRecordCounters(
                    payload.realQid.checksum,
                    lastReadHash
                )
                // notify the record observable on the main thread
                withContext(Dispatchers.Main) {
                    ConversationMessageProcessor.instance.recordObservable
                        .onRecordUpdated(
                            Qid.createTypeThree(payload.id),
                            true
                        )
                }
            }
        }
    }

    fun loadPayloadsFromLocal() {

        // The error handler logs and still posts payloadLiveData, so observers are notified on
        // every path.
        launchOnIoTryCatchWithDefaults(block = {
            val remindTables = Dao.remindDao?.getAll() ?: mutableListOf()
            if (remindTables.isEmpty()) {
                payloadLiveData.postLiveDataValue(Unit)
                return@launchOnIoTryCatchWithDefaults
            }

            val loadPayLoads = mutableListOf<RecordPayload>()

            val failedRemindTables = mutableListOf<RemindTable>()

            remindTables.forEach { remind ->
                val hash = remind.hash
                val qid = remind.qid
                // Rows with a non-positive hash or qid cannot be looked up and are queued for
                // deletion.
                if (hash <= 0L || qid <= 0L) {
                    failedRemindTables.add(remind)
                } else {
                    // A missing message for the hash also marks the row for deletion.
                    val messageTable =
                        Dao.conversationGroupDao?.getByHashAsync(hash)?.toMessageContentMainThread()
                    if (messageTable == null) {
                        failedRemindTables.add(remind)
                    } else {
                        loadPayLoads.add(
                            messageTable.let {
                                collectEmptyRecordPayload(remind, it)
                            }
                        )
                    }
                }
            }

            if (failedRemindTables.isNotEmpty()) {
                // Unusable rows are deleted so later loads do not process them again.
                Dao.remindDao?.deleteAll(failedRemindTables)
            }

            loadPayLoads.reverse()

            synchronized(payloads) {
                // The list is reversed from getAll's order, then swapped in under the lock so
                // readers never see it half filled.
                payloads.clear()
                payloads.addAll(loadPayLoads)
            }

            payloadLiveData.postLiveDataValue(Unit)

        }, error = {
            LogUtil.e(it)
            payloadLiveData.postLiveDataValue(Unit)
        })
    }

    @WorkerThread
    private fun collectEmptyRecordPayload(
        remindTable: RemindTable,
        messageContent: MessageContent
    ): RecordPayload {
        // The stored qid is decoded into a group id whose id fills both the id and group fields.
        val groupId = Qid.fromEncoded(remindTable.qid)

        // Uses the reminder hash as messageId and reads group info and the sender's member bundle
        // synchronously from caches, which is why it runs on a worker thread.
        return RecordPayload(
            3,
            groupId.id,
            groupId,
            false,
            false,
            remindTable.hash,
            true,
            "",
            0L,
            messageContent.time,
            remindTable.from,
            0,
            false,
            -1,
            "",
            messageContent.decryptResult,
            messageContent,
            null,
            GroupCache.getFromDisk(groupId.id),
            GroupMemberCache.getBundleSync(groupId.id, remindTable.from),
            null
        )
    }


}
