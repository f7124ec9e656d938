/*
 * Searches only among secret friends: it loads their ids, matches them by name, and runs a
 * full-text search over their conversations, grouping the hits into tagged lists in searchResults.
 * Each call clears the results, bumps a generation counter under the searchResults lock and
 * cancels the previous job. A slower earlier search therefore cannot add its lists after a newer
 * one has started. Observers get a Boolean from searchResultsLiveData saying whether anything was
 * found, and read the lists from searchResults.
 */
package com.calnevio.conversation.ui.search.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.Fts
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.SearchResult
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.Job

class SearchSecretViewModel : BaseViewModel() {
    private var job: Job? = null
    /**
     * A job captures this value at launch and publishes only if it still matches. For example,
     * search 1 captures 1 and search 2 raises it to 2, so search 1's late results are dropped.
     */
    private var searchGeneration = 0

    /**
     * Each pair holds a group tag (257 for contacts, 259 for message records) and that group's
     * hits.
     */
    val searchResults: MutableList<Pair<Int, List<SearchResult>>> by lazy {
        mutableListOf<Pair<Int, List<SearchResult>>>()
    }
    val searchResultsLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Returns null when either the sender (fts.fid) or the partner decoded from fts.qid is missing
     * from UserCache, which leaves the hit out. Display fields come from the partner and the from*
     * fields from the sender.
     */
    private fun buildRecordResult(qid: Long, fts: Fts, query: String): RecordSearchResult? {
        val fromUser = UserCache.getUserSync(fts.fid) ?: return null
        val otherUser = UserCache.getUserSync(IdUtils.decodeQid(fts.qid).id) ?: return null
        val result = RecordSearchResult()
        result.name = otherUser.showName
        result.pinyin = otherUser.showPinyin
        result.content = fts.text
        result.avatar = otherUser.avatar
        result.timestamp = fts.time
        result.keywords = query
        result.type = 1
        result.id = qid
        result.midHash = fts.hash
        result.count = 1
        result.batIdx = otherUser.batId
        result.prettyExpireTm = otherUser.prettyExpireTm
        result.isVip = otherUser.isVip()
        result.vipExpireTm = otherUser.vip
        result.fromId = fts.fid
        result.fromName = fromUser.showName
        result.fromAvatar = fromUser.avatar
        return result
    }

    fun buildContactResult(query: String, otherUser: UserTable): ContactSearchResult {
        return with(ContactSearchResult()) {
            name = otherUser.showName
            pinyin = otherUser.showPinyin
            content = otherUser.nickname
            avatar = otherUser.avatar
            keywords = query
            type = 1
            id = otherUser.uid
            batIdx = otherUser.batId
            prettyExpireTm = otherUser.prettyExpireTm
            isVip = otherUser.isVip()
            nickname = otherUser.nickname
            nickPinyin = otherUser.nicknamePinyin
            vipExpireTm = otherUser.vip
            sets = otherUser.sets
            this
        }
    }

    fun searchSecretByKeywords(query: String) {
        // Clearing the results and bumping the generation happen under one lock, so a finishing
        // job cannot slip its lists in between.
        val generation = synchronized(searchResults) {
            searchResults.clear()
            ++searchGeneration
        }
        tryLogOnly { job?.cancel() }
        job = launchOnIoTryCatchWithDefaults({
            // A null userDao counts as having no secret friends. The wrapped ids become the qid
            // list for the full-text query below.
            val fidList = Dao.userDao?.getSecretFriendIds()?.map {
                IdUtils.makeId(1, it)
            } ?: emptyList()
            if (fidList.isNullOrEmpty()) {
                postLiveDataValue(searchResultsLiveData, false)
            } else {
                val contactSearchList = ArrayList<Pair<Int, List<SearchResult>>>()
                // The name query is uppercased, while the full-text query uses the text as typed.
                val users = Dao.userDao?.searchFriendsSecret(query.uppercase())
                if (!users.isNullOrEmpty()) {
                    val contactResults = users.map {
                        buildContactResult(query, it)
                    }
                    contactSearchList.add(Pair(257, contactResults))
                }
                //全文搜索
                val ftsList = Dao.ftsDao?.searchByQidListAndKeywords(fidList, query)
                if (!ftsList.isNullOrEmpty()) {
                    // Keyed by raw qid, this map merges hits per conversation. The first hit
                    // builds the result and later hits only raise its count, so three matching
                    // messages in one chat give one entry with count 3.
                    val linkedMap = linkedMapOf<Long, RecordSearchResult>()
                    for (fts in ftsList) {
                        val qid = IdUtils.decodeQid(fts.qid)
                        if (!linkedMap.keys.contains(fts.qid)) {
                            // When building fails nothing is stored, so a later hit with the same
                            // qid tries to build again instead of counting.
                            val result = buildRecordResultForQid(qid, fts, query)
                            if (result != null) {
                                linkedMap[fts.qid] = result
                            }
                        } else {
                            val result = checkNotNull(linkedMap[fts.qid])
                            result.count++
                        }
                    }
                    val records = ArrayList<RecordSearchResult>()
                    records.addAll(linkedMap.values)
                    // The order comes from RecordSearchResult's own comparison, not from the order
                    // of first hits.
                    records.sort()
                    if (records.isNotEmpty()) {
                        contactSearchList.add(Pair(259, records))
                    }
                }
                // Publishes only if no newer search has started; otherwise this job's lists are
                // discarded.
                synchronized(searchResults) {
                    if (generation == searchGeneration) {
                        searchResults.addAll(contactSearchList)
                        searchResultsLiveData.postValue(searchResults.isNotEmpty())
                    }
                }
            }

        }) {
            // The trailing block given to the launcher posts false, reporting no results.
            searchResultsLiveData.postValue(false)
        }
    }

    /**
     * Only the id part of the decoded qid is passed on as the record id.
     */
    fun buildRecordResultForQid(qid: Qid, fts: Fts, query: String): RecordSearchResult? {
        return buildRecordResult(qid.id, fts, query)
    }
}
