/*
 * Pages user search results for one fixed query through the view model's searchUserIpList, logging
 * failure codes and exception messages; page keys are zero-based integers.
 */
package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.model.UserSearchViewModel
import com.orhanobut.logger.Logger

/**
 * 要搜索的用户
 */
class SearchUserIpPagingSource(private val searchViewModel: UserSearchViewModel, private val inputStr: String
) : PagingSource<Int, UserSearch>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        val pageNumber = params.key ?: 0
        return try {
            val data = searchViewModel.searchUserIpList(pageNumber, inputStr)
            // On page 2 with isHaveNext true the next key is 3, and false stops appending; prevKey
            // below is then 1, and null on page 0 stops prepending.
            val nextKey = if (data.first.isHaveNext) pageNumber + 1 else null
            if ((data.first.code != 200) || data.second.isNullOrEmpty()) {
                Logger.d("搜索IP-->${data.first.code}")
                // The status code becomes the message of a kotlin Error, so code 500 yields the
                // message "500".
                LoadResult.Error(Error(data.first.code.toString()))
            } else {
                LoadResult.Page(data = data.second, prevKey = if (pageNumber == 0) null else pageNumber - 1, nextKey = nextKey)
            }
        } catch (e: Exception) {
            Logger.d("搜索IP报错-->${e.message}")
            LoadResult.Error(e)
        }
    }
    override fun getRefreshKey(state: PagingState<Int, UserSearch>): Int? {
        return null
    }
}
