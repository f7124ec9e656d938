/*
 * Groups full-text hits for a keyword into one RecordSearchResult per encoded conversation id,
 * skips secret friends, and returns the results sorted. A conversation's first usable hit builds
 * its result and each later hit only raises the count, so three hits for one conversation build
 * once and increment twice.
 */
package com.calnevio.conversation.search.task

import com.calnevio.base.database.Dao
import com.calnevio.base.message.SecretFriends
import com.calnevio.conversation.search.RecordSearchResult
import com.calnevio.conversation.search.SearchResult
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils

/**
 *  聊天记录按关键字搜索任务（聚合）
 *
 */
class RecordKeywordsCountSearchTask(
    private val keywords: String,
) : SearchTask<SearchResult>() {


    override fun call(): List<SearchResult> = tryLogOrNull {
        val searchList = Dao.ftsDao?.searchByKeywords(keywords) ?: emptyList()

        val resultMap = mutableMapOf<Long, RecordSearchResult>()

        searchList.forEach { ftsEntity ->

            val qid = IdUtils.decodeQid(ftsEntity.qid)

            //秘密好友不显示在搜索结果中
            if (qid.isTypeOne() && SecretFriends.isSecretFriend(qid.id)) {
                return@forEach
            }

            // When buildRecordResult returns null, nothing is stored, so the next hit with that
            // qid tries to build again instead of counting.
            if (!resultMap.keys.contains(ftsEntity.qid)) {
                val recordSearchResult = buildRecordResult(qid, ftsEntity, keywords)
                if (recordSearchResult != null) {
                    resultMap[ftsEntity.qid] = recordSearchResult
                }
            } else {
                // checkNotNull cannot fail here, because the key was just found in the map.
                val searchItem = checkNotNull(resultMap[ftsEntity.qid])
                searchItem.count += 1
            }
        }

        val resultList = ArrayList<RecordSearchResult>()
        resultList.addAll(resultMap.values)

        resultList.sort()

        return@tryLogOrNull resultList
    } ?: emptyList()
}
