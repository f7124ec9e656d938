/*
 * Pages user tag search results for one fixed query through the view model's searchUserTagList,
 * using zero-based integer page keys and no logging.
 */
package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.model.UserSearchViewModel

/**
 * 要搜索的用户标签
 */
class SearchUserTagPagingSource(private val searchViewModel: UserSearchViewModel, private val inputStr: String
) : PagingSource<Int, UserSearch>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        val pageNumber = params.key ?: 0
        return try {
            val data = searchViewModel.searchUserTagList(pageNumber, inputStr)
            val nextKey = if (data.first.isHaveNext) pageNumber + 1 else null
            if ((data.first.code != 200) || data.second.isNullOrEmpty()) {
                LoadResult.Error(Error(data.first.code.toString()))
            } else {
                LoadResult.Page(data = data.second, prevKey = if (pageNumber == 0) null else pageNumber - 1, nextKey = nextKey)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    /**
     * With a null refresh key an invalidation reloads from page 0, since load treats a null key as
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, UserSearch>): Int? {
        return null
    }
}
