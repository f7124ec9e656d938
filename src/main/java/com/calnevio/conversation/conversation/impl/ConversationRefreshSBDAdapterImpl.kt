package com.calnevio.conversation.conversation.impl

import android.view.View
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter

/**
 * Swaps the two boundary checks of the base adapter.
 */
class ConversationRefreshSBDAdapterImpl : ScrollBoundaryDeciderAdapter() {

    /**
     * Returns the base class's b result.
     */
    override fun a(content: View?): Boolean {
        return super.b(content)
    }

    /**
     * Returns the base class's a result.
     */
    override fun b(content: View?): Boolean {
        return super.a(content)
    }
}
