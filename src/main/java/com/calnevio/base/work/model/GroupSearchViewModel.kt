package com.calnevio.base.work.model

import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.repository.GroupSearchRepository

class GroupSearchViewModel:BaseViewModel() {
    /**
     * Lazy, so no repository is built until first access.
     */
    private val mGroupSearchRep by lazy {
        GroupSearchRepository()
    }
}
