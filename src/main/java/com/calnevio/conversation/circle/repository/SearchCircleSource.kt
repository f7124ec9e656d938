/*
 * Pages circle search results for one group and keyword with zero-based page keys, and turns load
 * failures into Paging error results.
 */
package com.calnevio.conversation.circle.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.bean.CircleSearch
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel

/**
 * 搜索圈子
 */
class SearchCircleSource(
    private val groupId: Long,
    private val viewModel: GroupCircleManagerViewModel,
    private val keyword: String
) : PagingSource<Int, CircleSearch>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CircleSearch> {
        // A null key on the first load means page 0.
        val keyIndex = params.key ?: 0
        return try {
            val result = viewModel.searchCircleSource(groupId, keyIndex, keyword) ?: emptyList()
            // Key 2 with 20 results gives next key 3, while 15 results end paging.
            val nextKey = if (result.size >= 20) keyIndex + 1 else null
            // An empty result is an empty page, so a miss clears the previous rows.
            LoadResult.Page(
                data = result,
                prevKey = if (keyIndex == 0) null else keyIndex - 1,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh restarts from the initial key, not from the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, CircleSearch>): Int? {
        return null
    }
}
