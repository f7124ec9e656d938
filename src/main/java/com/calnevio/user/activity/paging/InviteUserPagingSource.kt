/*
 * Loads pages of UserSearch items for Paging by asking the view model for the invite list at an
 * integer offset, along with the search flag fixed at construction. Keys are page indices that
 * step by one. A page is emitted only when the response code is 200 and the list is non-empty; any
 * other response, or a thrown exception, becomes an error result.
 */
package com.calnevio.user.activity.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.user.vm.InviterNewUserVM

class InviteUserPagingSource(
    private val viewModel: InviterNewUserVM,
    private val searchFlag: Boolean
) : PagingSource<Int, UserSearch>() {

    override fun getRefreshKey(state: PagingState<Int, UserSearch>): Int? {
        // With no refresh key, every refresh restarts from offset 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserSearch> {
        try {
            val offset = params.key ?: 0
            val fetchInviteUsers = viewModel.getInviterUserList(offset, searchFlag)
            val haveNext = fetchInviteUsers.first.haveNext
            val userSearch = fetchInviteUsers.second

            // A 200 response with a null or empty list still falls to the error branch, carrying
            // "200" as the message.
            return if (fetchInviteUsers.first.code == 200 && !userSearch.isNullOrEmpty()) {
                LoadResult.Page(
                    userSearch,
                    if (offset == 0) null else offset - 1,
                    if (haveNext) offset + 1 else null
                )
            } else {
                LoadResult.Error(Error(fetchInviteUsers.first.code.toString()))
            }

        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }


}
