package com.calnevio.base.utils

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Helpers shared by the list screens.
 */
object CommonUtils {

    /** Ends the refresh or load-more of [srl]; a page of [size] 0 means there is no more data. */
    fun finishRefresh(srl: SmartRefreshLayout, isRefresh: Boolean, size: Int) {
        if (isRefresh) {
            if (size == 0) srl.finishRefreshWithNoMoreData() else srl.finishRefresh(true)
        } else {
            if (size == 0) srl.finishLoadMoreWithNoMoreData() else srl.finishLoadMore(true)
        }
    }
}
