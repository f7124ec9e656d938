package com.calnevio.moment.act.nearby

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.moment.adapter.nearby.NearbyItem
import com.calnevio.moment.vm.NearbyViewModel

/**
 * 附近的人分页：基础列表已在本地，每页向服务器补全 20 个用户的资料，页码从 0 开始
 */
class NearbyPagingSource(
    private val viewModel: NearbyViewModel,
    private val nearbyBaseList: List<NearbyItem>
) : PagingSource<Int, NearbyItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NearbyItem> {
        val page = params.key ?: 0
        return try {
            val (pageResult, items) = viewModel.getNearbyUserInfo(page, nearbyBaseList)
            LoadResult.Page(items, if (page == 0) null else page - 1, if (pageResult.hasMore) page + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh always starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, NearbyItem>): Int? = null
}
