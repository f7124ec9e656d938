/*
 * Pages group search results for one fixed query and match mode, using zero-based integer page
 * keys. Each load asks the repository for one page and turns the returned pair (a status with code
 * and has-next flag, plus a list) into a Page or an Error.
 */
package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.repository.SearchRepository

/**
 * 要搜索的群组
 */
class SearchGroupPagingSource(private val searchRep: SearchRepository, private val inputStr: String,
                              private var exactMatch: Boolean
) : PagingSource<Int, GroupSearch>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupSearch> {
        // A null key means the initial load, which starts at page 0.
        val pageNumber = params.key ?: 0
        return try {
            val data = searchRep.searchGroupWithRefreshDb(pageNumber, inputStr,exactMatch)
            val nextKey = if (data.first.isHaveNext) pageNumber + 1 else null
            // A non-200 code or an empty list becomes an Error whose message is the code; a search
            // with no matches ("200") shows PagingListView's empty view.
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
     * Returning null makes every refresh restart from page 0 rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupSearch>): Int? {
        return null
    }
}
