/*
 * Contract for switching the conversation list's automatic refresh on or off and polling its
 * state.
 */
package com.calnevio.conversation.conversation.impl

interface ConversationListRefreshFeature {
    /**
     * 是否打开自动刷新
     * */
    fun setRefreshEnabled(enabled: Boolean)
    /**
     * 判断是否正在刷新
     * */
    fun isRefreshing(): Boolean
}
