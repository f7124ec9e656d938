package com.calnevio.conversation.conversation.impl

import android.view.View
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter

/**
 * Swaps the two boundary checks of the base adapter.
 */
class ConversationRefreshSBDAdapterImpl : ScrollBoundaryDeciderAdapter() {

    /**
     * Returns the base class's canLoadMore result.
     */
    override fun canRefresh(content: View?): Boolean {
        return super.canLoadMore(content)
    }

    /**
     * Returns the base class's canRefresh result.
     */
    override fun canLoadMore(content: View?): Boolean {
        return super.canRefresh(content)
    }
}
