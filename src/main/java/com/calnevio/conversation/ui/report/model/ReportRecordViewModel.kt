/*
 * Loads a conversation's message records as MessagePayload lists and hands them to observers
 * through LiveData, branching on qid.type: types 1 and 2 read the single-chat DAO and type 3 reads
 * the group DAO. refreshFirstIn posts the first page. loadMore and loadMoreDown page group rows
 * outward from the first or last key held in records. loadRefreshBySearch posts a window on both
 * sides of a given key, with flags saying whether each side filled a page. Every group page passes
 * through matchGroup, which clears reminders across the loaded key span before converting rows,
 * and each load's error branch posts an empty list or null to its LiveData.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.Dao
import com.calnevio.base.database.compat.RemindCompat
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue

class ReportRecordViewModel : BaseViewModel() {

    /**
     * Receives refreshFirstIn's page: an empty list when the conversation has no rows or the load
     * threw.
     */
    val refreshLiveData: MutableLiveData<MutableList<MessagePayload>> by lazy { MutableLiveData() }
    /**
     * Carries loadRefreshBySearch's result as (payloads, older side filled 20 rows, newer side
     * filled 20 rows), or null when both sides were empty or the load threw.
     */
    val refreshSearchLiveData by lazy { MutableLiveData<Triple<MutableList<MessagePayload>, Boolean, Boolean>?>() }
    /**
     * Receives loadMoreDown's pages: null for type 1 or when no rows come back, an empty list when
     * the load threw.
     */
    val loadMoreSearchLiveData by lazy { MutableLiveData<MutableList<MessagePayload>?>() }
    /**
     * Receives loadMore's pages: null for type 1 or when no rows come back, an empty list when the
     * load threw.
     */
    val loadMoreLiveData by lazy { MutableLiveData<MutableList<MessagePayload>?>() }
    /**
     * Paging anchors: loadMore reads the first element's key and loadMoreDown the last. This class
     * only clears the list, in refreshFirstIn, and reads it under a lock on the list itself.
     */
    val records by lazy { mutableListOf<MessagePayload>() }
    private val selectedRecords by lazy { mutableListOf<MessagePayload>() }

    /**
     * Read from Dao on every access and nullable; the queries below treat a null DAO as no rows.
     */
    private val singleDao get() = Dao.conversationSingleDao
    private val groupDao get() = Dao.conversationGroupDao

    /**
     * Only refreshFirstIn changes this, setting it to 100 for types 1 and 2 and to 20 for type 3,
     * whose paging always asks for 20 rows.
     */
    var pageSize : Int = 20
        private set

    /**
     * Returns the first record's message key, or 0 when records is empty; the emptiness check and
     * first() run under one lock so they see the same list.
     */
    private fun firstRecordHash(): Long {
        var hash: Long = 0

        synchronized(records) {
            if (records.isNotEmpty()) {
                hash = records.first().message.key
            }
        }

        return hash
    }

    /**
     * Same as firstRecordHash but for the last record; loadMoreDown uses it as its anchor.
     */
    private fun lastRecordHash(): Long {
        var hash: Long = 0

        synchronized(records) {
            if (records.isNotEmpty()) {
                hash = records.last().message.key
            }
        }

        return hash
    }

    /**
     * Recipients that isServiceChat accepts are all read under the fixed hash 200L; every
     * other 1:1 chat's rows are stored under the peer's uid.
     */
    private fun resolveRecordHash(qid: Qid): Long {
        return when {
            ConversationHelper.isServiceChat(qid.type, qid.checksum) -> {
                200L
            }

            else -> qid.id
        }
    }

    /**
     * Needs a non-empty groupList, because first() and last() throw on an empty list; every caller
     * checks for emptiness first. Deletes this group's reminders between the first and last row
     * keys, then appends one payload per row in groupList's order, which is why callers reverse
     * their rows before calling.
     */
    private suspend fun matchGroup(
        qid: Qid,
        list: MutableList<MessagePayload>,
        groupList: MutableList<ConversationGroupTable>
    ) {
        val startKey = groupList.first().key
        val endKey = groupList.last().key
        RemindCompat.deleteRemindForRange(
            qid.id,
            startKey,
            endKey
        )

        groupList.forEach {
            list.add(
                MessagePayload
                    .create(qid.type, qid.checksum, it.toMessageContentWorkerThread())
            )
        }
    }

    /**
     * 加载第一次进来
     */
    fun refreshFirstIn(qid: Qid) {
        // Clearing records here means both anchor helpers return 0 until records is filled again.
        // Types other than 1, 2 and 3 post nothing.
        launchOnIoTryCatchWithDefaults(block = {
            records.clear()

            when (qid.type) {
                1, 2 -> {
                    pageSize = 100

                    // Single chats query by resolveRecordHash's value, not qid.id; the ArrayList
                    // copy is mutable so reverse() can reorder it.
                    val list = ArrayList(
                        singleDao?.queryRecentMessages(resolveRecordHash(qid), pageSize).orEmpty()
                    )

                    if (list.isEmpty()) {
                        refreshLiveData.postLiveDataValue(mutableListOf())
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val returnList = mutableListOf<MessagePayload>()

                    list.reverse()

                    // collectValidPayloads fills returnList from the reversed rows; which rows it
                    // keeps is decided there.
                    ConversationHelper.collectValidPayloads(qid, returnList, list)
                    refreshLiveData.postLiveDataValue(returnList)
                }

                3 -> {
                    pageSize = 20
                    // Passes 20 literally rather than reading pageSize, matching the value just
                    // set.
                    val list = ArrayList(
                        groupDao?.queryLatestPage(
                            qid.id,
                            20
                        ).orEmpty()
                    )

                    if (list.isEmpty()) {
                        refreshLiveData.postLiveDataValue(mutableListOf())
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val returnList = mutableListOf<MessagePayload>()

                    list.reverse()

                    matchGroup(qid, returnList, list)

                    refreshLiveData.postLiveDataValue(returnList)
                }
            }

        }, error = {
            refreshLiveData.postLiveDataValue(mutableListOf())
        })
    }

    /**
     * 加载上一页
     */
    fun loadMore(qid: Qid) {
        // Type 1 always gets null, so single chats get no older pages here; type 2 falls to the
        // empty else branch and nothing is posted.
        launchOnIoTryCatchWithDefaults(block = {
            val rid = firstRecordHash()

            when (qid.type) {
                1 -> {
                    loadMoreLiveData.postLiveDataValue(null)
                }

                3 -> {
                    // Asks for up to 20 non-system rows on the older side of rid; rid is 0 when
                    // records is empty.
                    val result = groupDao?.getOlderPageExcludingSystem(
                        qid.id,
                        rid,
                        20
                    )?.toMutableList()

                    // Null here covers both a missing DAO and no rows.
                    if (result.isNullOrEmpty()) {
                        loadMoreLiveData.postLiveDataValue(null)
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val returnList = mutableListOf<MessagePayload>()

                    result.reverse()
                    matchGroup(qid, returnList, result)
                    loadMoreLiveData.postLiveDataValue(returnList)
                }

                else -> {}
            }
        }, error = {
            loadMoreLiveData.postLiveDataValue(mutableListOf())
        })
    }

    /**
     * 加载下一页
     */
    fun loadMoreDown(qid: Qid) {
        // Posts to loadMoreSearchLiveData, not loadMoreLiveData; type 1 gets null and type 2
        // matches no branch, so nothing is posted.
        launchOnIoTryCatchWithDefaults(block = {
            when (qid.type) {
                1 -> {
                    loadMoreSearchLiveData.postLiveDataValue(null)
                }

                3 -> {
                    val rid = lastRecordHash()

                    val result = groupDao
                        ?.getNewerPageExcludingSystem(
                            qid.id,
                            rid,
                            20
                        )?.toMutableList()

                    if (result.isNullOrEmpty()) {
                        loadMoreSearchLiveData.postLiveDataValue(null)
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val returnList = mutableListOf<MessagePayload>()

                    result.reverse()

                    matchGroup(qid, returnList, result)

                    loadMoreSearchLiveData.postLiveDataValue(returnList)
                }
            }
        }, error = {
            loadMoreSearchLiveData.postLiveDataValue(mutableListOf())
        })
    }

    /**
     * Builds a window around hash from two queries of up to 20 rows each, one for each side of
     * hash.
     */
    fun loadRefreshBySearch(qid: Qid, hash: Long) {
        launchOnIoTryCatchWithDefaults(block = {

            when (qid.type) {
                1 -> {
                    val upList = ArrayList(
                        singleDao?.queryPageUpToHash(
                            resolveRecordHash(qid),
                            hash,
                            20
                        ).orEmpty()
                    )
                    val downList = ArrayList(
                        singleDao?.queryPageAfterHash(
                            resolveRecordHash(qid),
                            hash,
                            20
                        ).orEmpty()
                    )
                    // A side counts as loadable only when it filled all 20 slots: 20 older rows
                    // gives true, 7 gives false. A side with exactly 20 remaining rows also
                    // reports true.
                    val isUpCanLoad = upList.size >= 20
                    val isDownCanLoad = downList.size >= 20

                    // If the older query returns 10, 9, 8 and the newer one returns 11, 12, the
                    // join is 12, 11, 10, 9, 8, and the reverse below turns it into 8 through 12.
                    val returnList = ArrayList(downList.asReversed())
                    returnList.addAll(upList)

                    // Null rather than an empty list tells the observer that neither side matched
                    // anything.
                    if (returnList.isEmpty()) {
                        refreshSearchLiveData.postLiveDataValue(null)
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val finalList = mutableListOf<MessagePayload>()
                    // The newer half is joined reversed ahead of the older half, so reversing the
                    // joined list puts every row in ascending order.
                    returnList.reverse()

                    ConversationHelper.collectValidPayloads(qid, finalList, returnList)
                    val t = Triple(finalList, isUpCanLoad, isDownCanLoad)
                    refreshSearchLiveData.postLiveDataValue(t)
                }

                3 -> {
                    val upList = ArrayList(
                        groupDao?.getPageUpToHash(
                            qid.id,
                            hash,
                            20
                        ).orEmpty()
                    )

                    // The newer side reuses the query that skips system rows, while the older side
                    // uses getPageUpToHash.
                    val downList = ArrayList(
                        groupDao?.getNewerPageExcludingSystem(
                            qid.id,
                            hash,
                            20
                        ).orEmpty()
                    )
                    val isUpCanLoad = upList.size >= 20
                    val isDownCanLoad = downList.size >= 20

                    val returnList = ArrayList<ConversationGroupTable>(downList.asReversed())
                    returnList.addAll(upList)

                    if (returnList.isEmpty()) {
                        refreshSearchLiveData.postLiveDataValue(null)
                        return@launchOnIoTryCatchWithDefaults
                    }

                    val finalList = mutableListOf<MessagePayload>()
                    // Same join and reverse as type 1; matchGroup then clears reminders across the
                    // whole window's key span.
                    returnList.reverse()
                    matchGroup(qid, finalList, returnList)
                    val t = Triple(finalList, isUpCanLoad, isDownCanLoad)
                    refreshSearchLiveData.postLiveDataValue(t)
                }
            }

        }, error = {
            refreshSearchLiveData.postLiveDataValue(null)
        })
    }

}
