package com.calnevio.conversation.search.media

/**
 * 黏性部分需要的数据
 */
class StickyEntity<T>(
    val value: T?,
    val position: Int,
    val stickyHeadName: String,
)
