/*
 * Pages user search results for one query string by calling SearchRepository for each zero-based
 * page index. Code 492 is returned as a load error. Other responses become pages with their
 * neighbouring keys, and exceptions are logged and returned as errors.
 */
package com.calnevio.base.work.paging.source

import androidx.paging.PagingSource
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.repository.SearchRepository
import com.blankj.utilcode.util.LogUtils

class SearchUserPagingSource(private val searchRep: SearchRepository, private val inputStr: String ):PagingSource<Int, UserSearch>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        val currentPage = params.key ?: 0
        return try {
            var (configRequest, mData) = searchRep.searchUserWithRefreshDb(
                    currentPage, inputStr
            )
            // code 492 is turned into a load error instead of a page
            if (configRequest.code== 492){
                // A Kotlin Error carries the code as its message, for example "492".
                LoadResult.Error(Error(configRequest.code.toString()))
            }else{
                // Page 0 gets no previous key, and a page n gets n+1 as next only when haveNext is
                // true.
                LoadResult.Page(
                        mData,
                        if (currentPage == 0) null else currentPage - 1,
                        if (configRequest.haveNext) currentPage + 1 else null
                )
            }
        }catch (e:Exception){
            LogUtils.d("搜索用户异常")
            LoadResult.Error(e)
        }
    }
}
