/*
 * Holds a request's mutable paging state: refresh flag, page number, a fixed page size and a
 * success flag.
 */
package com.calnevio.base.paging

data class RequestConfig(
    var isRefresh: Boolean = true,
    var page: Int = 0,
    val pageSize: Int = 100,
    var isSuccess: Boolean = true
)
