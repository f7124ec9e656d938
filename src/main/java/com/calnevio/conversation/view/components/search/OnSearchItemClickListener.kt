package com.calnevio.conversation.view.components.search

import com.calnevio.conversation.search.SearchResult

/**
 * 搜索Item点击回调
 */
interface OnSearchItemClickListener {
    /**
     * Item被点击
     */
    fun onSearchResultClick(searchType: Int, result: SearchResult)

    /**
     * 点击了查看更多
     */
    fun onSearchTextClick(searchType: Int, keywords: String)

}
