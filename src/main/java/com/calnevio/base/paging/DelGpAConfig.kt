/*
 * Holds mutable paging state: refresh flag, current page, a fixed page size of 50, and the last
 * error.
 */
package com.calnevio.base.paging

import com.dorlarix.basic.bean.ViewError

data class DelGpAConfig(
    var isRefresh: Boolean = true,
    var page: Int = 0,
    val pageSize: Int = 50,
    var viewError: ViewError? = null
)
