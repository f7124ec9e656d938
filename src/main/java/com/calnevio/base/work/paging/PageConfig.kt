/*
 * Shared paging constants: page sizes from MIN_PAGE_SIZE 10 up to LARGE_PAGE_SIZE 500, plus load,
 * cache and query ceilings and batch sizes.
 */
package com.calnevio.base.work.paging

object PageConfig {
    const val MAX_LOAD_COUNT = 3000
    const val PAGE_SIZE = 30
    const val MAX_CACHE_COUNT = 3000
    const val LARGE_PAGE_SIZE = 500
    const val MEDIUM_PAGE_SIZE = 250
    const val MAX_QUERY_COUNT = 5000
    const val SMALL_PAGE_SIZE = 50
    const val DEFAULT_PAGE_SIZE = 100
    const val MIN_PAGE_SIZE = 10

    const val DEFAULT_FLAG = false

    const val BATCH_SIZE = 100

    const val SECONDARY_BATCH_SIZE = 100
}
