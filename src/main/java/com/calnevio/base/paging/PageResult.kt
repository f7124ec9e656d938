package com.calnevio.base.paging

/**
 * What a paged load reports besides its items: whether a further page may follow.
 */
data class PageResult(var hasMore: Boolean)
