package com.calnevio.conversation.ui.entity

// 搜索条件
data class SearchPage(
    private val isRefresh: Boolean = true,
    private val haveNext: Boolean = false
)
