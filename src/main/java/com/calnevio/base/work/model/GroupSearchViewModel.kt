/*
 * Exposes group search to the UI as a paged flow backed by SearchRepository. cachedIn keeps the
 * loaded pages in viewModelScope, so collecting the same flow again reuses them.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.calnevio.base.paging.SearchGroupPagingSource
import com.calnevio.base.paging.getCompactConfig
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

class GroupSearchViewModel:BaseViewModel() {
    private val mGroupSearchRep by lazy {
        SearchRepository()
    }

    /**
     * 搜索群组: each call builds its own Pager over [SearchGroupPagingSource].
     */
    fun searchGroups(inputStr: String, isLabels: Boolean = false): Flow<PagingData<GroupSearch>> =
        Pager(getCompactConfig()) {
            // The Pager calls this factory for each new load generation, such as after
            // invalidation, so every refresh gets a fresh source with the same query and label
            // flag.
            SearchGroupPagingSource(mGroupSearchRep, inputStr, isLabels)
        }.flow.cachedIn(viewModelScope)
}
