/*
 * Loads pages of nearby groups for a fixed position and name and address filter by asking
 * SearchRepository for each page index. It then turns each result into a Paging page. Keys are
 * zero-based page numbers, and any exception is logged and returned as a load error.
 */
package com.calnevio.base.work.paging.source

import androidx.paging.PagingSource
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.repository.SearchRepository
import com.blankj.utilcode.util.LogUtils

class NearbyGroupPagingSource(private val searchRep: SearchRepository, private val lat: Double,
                              private val lon: Double, private val name: String, private val addr: String):PagingSource<Int, GroupSearch>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupSearch> {
        // A null key means the first load, which starts at page 0.
        val currentPage = params.key ?: 0
        return try {
            var (configRequest, mData) = searchRep.searchNearbyGroupWithRefreshDb(
                    currentPage, lat, lon, name, addr
            )
            // Page 0 has no previous key, and a later page n points back to n-1. It points forward
            // to n+1 only when the response reports haveNext, so page 2 with more data gets keys 1
            // and 3.
            LoadResult.Page(
                    mData,
                    if (currentPage == 0) null else currentPage - 1,
                    if (configRequest.haveNext) currentPage + 1 else null
            )
        }catch (e:Exception){
            LogUtils.d("搜索群异常")
            LoadResult.Error(e)
        }
    }
}
