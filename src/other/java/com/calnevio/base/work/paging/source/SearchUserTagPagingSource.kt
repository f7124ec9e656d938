/*
 * Pages user results for a tag query by calling searchUserTagList on UserSearchViewModel instead
 * of the repository, once for each zero-based page index. Code 492 becomes a load error. Other
 * responses become pages with their neighbouring keys, and exceptions are logged and returned as
 * errors.
 */
package com.calnevio.base.work.paging.source

import androidx.paging.PagingSource
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.model.UserSearchViewModel
import com.blankj.utilcode.util.LogUtils

class SearchUserTagPagingSource(private val searchViewModel: UserSearchViewModel, private val inputStr: String):PagingSource<Int, UserSearch>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        // A null key on the first load maps to page 0.
        val currentPage = params.key ?: 0
        return try {
            var (configRequest, mData) = searchViewModel.searchUserTagList(
                    currentPage,inputStr
            )
            // code 492 is turned into a load error instead of a page
            if (configRequest.code== 492){
                LoadResult.Error(Error(configRequest.code.toString()))
            }else{
                // Page 3 with haveNext true yields keys 2 and 4; with haveNext false the next key
                // is null and paging stops.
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
