/*
 * Runs one of five record searches within one conversation, chosen by searchType, and returns
 * RecordSearchResult items. IdUtils decodes conversationId into a qid: its type picks the
 * single-chat or the group DAO, and its id is the key passed to that DAO. Mode 1 queries the FTS
 * text table, modes 2 to 4 read different record sets from the entity tables, and mode 5 joins FTS
 * hits with entity records inside a time range. Entity rows go through buildSingleRecords or
 * buildGroupRecords together with the keyword and an int that depends on the mode.
 */
package com.calnevio.conversation.search.task

import com.calnevio.base.database.Dao
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.search.RecordSearchResult
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils

/**
 *  聊天记录搜索任务
 *  @param conversationId 会话Id UID
 *  @param keywords 关键字
 *  @param start 开始时间
 *  @param end 结束时间
 *  @param searchType 搜索类型
 */
class RecordSearchTask(
    private val conversationId: Long,
    private val searchType: Int,
    private val keywords: String,
    private val start: Long,
    private val end: Long,
) : SearchTask<RecordSearchResult>() {


    override fun call(): List<RecordSearchResult> {

        // A searchType outside 1 to 5, for example 0, returns an empty list without querying
        // anything.
        return when (searchType) {
            //1. 通过FTS文本表搜索
            1 -> queryTextFromFts(keywords, start, end)

            //2. 搜索更早消息
            2 -> searchConversationEarlier()

            //3. 搜索更近消息
            3 -> searchConversationRecent()

            //4. 搜索全部消息
            4 -> searchConversation()

            //5、搜索时间段内的消息
            5 -> searchConversationInRange(start, end)

            else -> return emptyList()
        }
    }

    /**
     * 5、搜索时间段内的消息
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    private fun searchConversationInRange(startTime: Long, endTime: Long): List<RecordSearchResult> {

        // FTS matches come first in the combined list and entity-table matches follow; the two
        // lists are concatenated as they are.
        val allSearchResult = mutableListOf<RecordSearchResult>()
        //从FTS搜索文本
        val ftsResult = queryTextFromFts(keywords, startTime, endTime)
        if (ftsResult.isNotEmpty()) {
            allSearchResult.addAll(ftsResult)
        }

        //从实体表搜索文本
        val qid = IdUtils.decodeQid(conversationId)
        // isGroupChat on the decoded type picks the source, and a missing DAO gives an empty
        // record list, so the builder has nothing to convert.
        val recordResult = if (!ConversationHelper.isGroupChat(qid.type)) {
            //单聊
            val records = Dao.conversationSingleDao?.queryCallsInTimeRange(qid.id, startTime, endTime) ?: emptyList()
            // The trailing 4 is the same value that searchConversation passes, not this method's
            // own mode number 5.
            buildSingleRecords(keywords, qid.id, records, 4)
        } else {
            //群
            val records = Dao.conversationGroupDao?.getByTimeRange(qid.id, startTime, endTime) ?: emptyList()
            buildGroupRecords(keywords, qid.id, records, 4)
        }

        if (recordResult.isNotEmpty()) {
            allSearchResult.addAll(recordResult)
        }

        return allSearchResult
    }


    /**
     * 4. 搜索全部消息
     */
    private fun searchConversation(): List<RecordSearchResult> {
        val qid = IdUtils.decodeQid(conversationId)
        return if (!ConversationHelper.isGroupChat(qid.type)) {
            //单聊
            val records = Dao.conversationSingleDao?.queryByUidType4(qid.id) ?: emptyList()
            buildSingleRecords(keywords, qid.id, records, 4)
        } else {
            //群
            val records = Dao.conversationGroupDao?.getType4Messages(qid.id) ?: emptyList()
            buildGroupRecords(keywords, qid.id, records, 4)
        }
    }


    /**
     * 3. 搜索更近消息
     */
    private fun searchConversationRecent(): List<RecordSearchResult> {
        val qid = IdUtils.decodeQid(conversationId)
        // This mode uses the same single-chat and group split as the other modes and passes 3 to
        // the builder.
        return if (!ConversationHelper.isGroupChat(qid.type)) {
            val records = Dao.conversationSingleDao?.queryByUidType7(qid.id) ?: emptyList()
            buildSingleRecords(keywords, qid.id, records, 3)
        } else {
            val records = Dao.conversationGroupDao?.getType7Messages(qid.id) ?: emptyList()
            buildGroupRecords(keywords, qid.id, records, 3)
        }
    }


    /**
     * 2. 搜索更早消息
     */
    private fun searchConversationEarlier(): List<RecordSearchResult> {
        val qid = IdUtils.decodeQid(conversationId)

        return if (!ConversationHelper.isGroupChat(qid.type)) {
            // Unlike mode 1, these entity queries take no keyword and no time bounds; the keyword
            // only reaches the builder.
            val records = Dao.conversationSingleDao?.queryChatByUid(qid.id) ?: emptyList()
            buildSingleRecords(keywords, qid.id, records, 2)
        } else {
            val records = Dao.conversationGroupDao?.getByGidAndTypes23(qid.id) ?: emptyList()
            buildGroupRecords(keywords, qid.id, records, 2)
        }
    }


    /**
     * 1. 通过FTS搜索文本
     */
    private fun queryTextFromFts(keywords: String, start: Long, end: Long): List<RecordSearchResult> {

        // Mode 1 and the FTS half of mode 5 share this method. FtsHelper receives this
        // conversation and the start-end window, entries for which buildRecordResult returns null
        // are dropped, and a null from tryLogOrNull becomes an empty list.
        return tryLogOrNull {
            val searchList = FtsHelper.searchFts(conversationId, keywords, start, end)

            val resultList = ArrayList<RecordSearchResult>()

            val qid = IdUtils.decodeQid(conversationId)

            searchList.forEach { ftsEntity ->

                val searchRecord = buildRecordResult(qid, ftsEntity, keywords)
                if (searchRecord != null) {
                    resultList.add(searchRecord)
                }
            }
            return@tryLogOrNull resultList
        } ?: emptyList()
    }
}
