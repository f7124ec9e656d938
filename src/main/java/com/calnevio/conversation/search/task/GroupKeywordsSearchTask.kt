/*
 * Looks up groups matching the upper-cased keyword through the group DAO and converts each row
 * with groupToContactResult. It returns the rows in the natural order of ContactSearchResult.
 */
package com.calnevio.conversation.search.task

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.conversation.search.SearchResult
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryLogOrNull

/**
 * 群组搜索任务
 */
class GroupKeywordsSearchTask(
    private val keywordsUpper: String,
    private val limit: Int = -1,
) : SearchTask<SearchResult>() {


    override fun call(): List<SearchResult> = tryLogOrNull {
        // A limit of zero or below, including the default -1, selects the unbounded query, while a
        // limit of 20 uses the capped query with 20.
        val groupList: List<GroupInfoTable> = if (limit <= 0) {
            Dao.groupInfoDao?.findGroupsByKeyword(keywordsUpper) ?: emptyList()
        } else {
            Dao.groupInfoDao?.findGroupsByKeywordLimit(keywordsUpper, limit) ?: emptyList()
        }
        if (groupList.isEmpty()) return@tryLogOrNull emptyList()

        val groupResults = mutableListOf<ContactSearchResult>()
        groupList.forEach { group ->
            groupResults.add(groupToContactResult(keywordsUpper, group))
        }

        groupResults.sort()
        LogUtil.logInfo("==> GroupSearchTask:$groupResults")

        // The list is returned as is; if tryLogOrNull yields null instead, the elvis after the
        // block substitutes an empty list.
        return@tryLogOrNull groupResults
    } ?: emptyList()
}
