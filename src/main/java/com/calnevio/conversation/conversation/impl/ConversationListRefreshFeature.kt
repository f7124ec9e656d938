package com.calnevio.conversation.conversation.impl

/**
 * Implemented by lists that page in data and can refresh automatically.
 */
interface ConversationListRefreshFeature {

    /**
     * 是否打开自动刷新
     * */
    fun setAutoRefresh(need: Boolean)

    /**
     * 判断是否正在刷新
     * */
    fun isLoading(): Boolean

    /**
     * 是否还有更多数据
     * */
    fun hasMore(): Boolean
}
