/*
 * Pages group search results for one query string by calling SearchRepository for each zero-based
 * page index, passing isLabels to choose a label search. A result code of 492 ends the load with
 * an error. Any other response becomes a page with its neighbouring keys, and thrown exceptions
 * become errors after a debug log.
 */
package com.calnevio.base.work.paging.source

import androidx.paging.PagingSource
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.repository.SearchRepository
import com.blankj.utilcode.util.LogUtils

class SearchGroupPagingSource(private val searchRep: SearchRepository, private val inputStr: String,private val isLabels:Boolean = false):PagingSource<Int, GroupSearch>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupSearch> {
        val currentPage = params.key ?: 0
        return try {
            var (configRequest, mData) = searchRep.searchGroupWithRefreshDb(
                    currentPage, inputStr,isLabels
            )
            // code 492 is turned into a load error instead of a page
            if (configRequest.code== 492){
                // The error's message is the code itself, so the caller sees the text 492.
                LoadResult.Error(Error(configRequest.code.toString()))
            }else{
                // The next key exists only while haveNext is true, and page 0 has no previous key.
                LoadResult.Page(
                        mData,
                        if (currentPage == 0) null else currentPage - 1,
                        if (configRequest.haveNext) currentPage + 1 else null
                )
            }
        }catch (e:Exception){
            LogUtils.d("搜索群异常")
            LoadResult.Error(e)
        }
    }
}
