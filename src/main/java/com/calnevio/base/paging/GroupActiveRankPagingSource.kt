package com.calnevio.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.http.repository.GroupRepository
import com.blankj.utilcode.util.LogUtils

/**
 * 范型1，为列表索引，范型2，为加载的原数据
 */
class GroupActiveRankPagingSource(
    private val groupId: Long,
    private val searchRep: GroupRepository
) : PagingSource<Int, GUser>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GUser> {
        return try {
            // 当前页码，默认从0开始
            val page = params.key ?: 0
            LogUtils.d("请求活跃")
            val result = searchRep.groupActiveRankPaging(groupId, page)
            try {
                val hasData = !result.isNullOrEmpty()
                if (page == 0 && !hasData) {
                    // An empty first page is reported as an Error("200"), as the search sources do,
                    // not as an empty Page, so the list shows its empty view.
                    return LoadResult.Error(Error("200"))
                }
                // Page 0 has no previous key. An empty later page ends paging, e.g. page 2 with
                // data gives prev 1 and next 3.
                LoadResult.Page(result, if (page == 0) null else page - 1, if (hasData) page + 1 else null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every refresh restart at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, GUser>): Int? = null
}
