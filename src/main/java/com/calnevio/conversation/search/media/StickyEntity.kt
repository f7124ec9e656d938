package com.calnevio.conversation.search.media

/**
 * 黏性部分需要的数据
 */
class StickyEntity<T>(
    val value: T? = null,
    val position: Int,
    val headName: String,
)
