/*
 * Pages user search results for one fixed query from the repository's searchUserWithRefreshDb,
 * logging the code or an exception before reporting failure.
 */
package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.repository.SearchRepository
import com.calnevio.logger.LogUtil

/**
 * 要搜索的用户
 */
class SearchUserPagingSource(private val searchRep: SearchRepository, private val inputStr: String
) : PagingSource<Int, UserSearch>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        val pageNumber = params.key ?: 0
        return try {
            val data = searchRep.searchUserWithRefreshDb(pageNumber, inputStr)
            val nextKey = if (data.first.isHaveNext) pageNumber + 1 else null
            // Even a code of 200 fails here when the list is null or empty, so a load never
            // returns an empty Page.
            if ((data.first.code != 200) || data.second.isNullOrEmpty()) {
                LogUtil.instance.logInfo("加载更多--${data.first.code}")
                LoadResult.Error(Error(data.first.code.toString()))
            } else {
                LoadResult.Page(data = data.second, prevKey = if (pageNumber == 0) null else pageNumber - 1, nextKey = nextKey)
            }
        } catch (e: Exception) {
            // The exception itself is passed to the Error below, but only fixed text is logged,
            // not its message.
            LogUtil.instance.logInfo("加载更多异常")
            LoadResult.Error(e)
        }
    }
    override fun getRefreshKey(state: PagingState<Int, UserSearch>): Int? {
        return null
    }
}
