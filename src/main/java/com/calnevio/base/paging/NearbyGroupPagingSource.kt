/*
 * Loads pages of nearby group search results for the Paging library, keyed by a zero-based page
 * index. Each load asks the repository for one page using the fixed coordinates, name and address
 * given at construction, then turns the returned status and list into either a Page or an Error.
 */
package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.repository.SearchRepository
import com.blankj.utilcode.util.LogUtils

/**
 * 附近群分页
 */
class NearbyGroupPagingSource(
    private val searchRepository: SearchRepository,
    private val latitude: Double,
    private val longitude: Double,
    private val name: String,
    private val address: String
) : PagingSource<Int, GroupSearch>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupSearch> {
        // The first load has no key, so paging starts at page 0.
        val pageIndex = params.key ?: 0
        return try {
            val searchResultPair = searchRepository.searchNearbyGroupWithRefreshDb(
                page = pageIndex,
                latitude = latitude,
                longitude = longitude,
                name = name,
                addr = address,
            )
            val searchResultBase = searchResultPair.first
            val resultList = searchResultPair.second
            // A non-200 code and a null or empty list both become an Error whose message is the
            // code, so an empty page ends loading as an error rather than as an empty Page.
            if (searchResultBase.code != 200 || resultList.isNullOrEmpty()) {
                LoadResult.Error(java.lang.Error(searchResultBase.code.toString()))
            } else {
                // For example, page 2 with isHaveNext true gives prevKey 1 and nextKey 3, while
                // page 0 has no previous key.
                LoadResult.Page(
                    data = resultList,
                    prevKey = if (pageIndex == 0) null else pageIndex - 1,
                    nextKey = if (searchResultBase.isHaveNext) {
                        pageIndex + 1
                    } else {
                        null
                    }
                )
            }
        } catch (exception: Exception) {
            LogUtils.d("搜索群异常")
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GroupSearch>): Int? {
        // With no refresh key, a refresh starts again from page 0 instead of near the visible
        // position.
        return null
    }
}
