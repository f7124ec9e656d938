/*
 * Mutable state for a paged request: refresh flag, page number, page size (100 by default), error.
 */
package com.calnevio.base.work.paging

import com.calnevio.base.viewmodel.ViewError

data class ApplyConfig(var isRefresh: Boolean = true, var page:Int = 0, var pageSize:Int = 100,
                       var viewError: ViewError? = null, var oneSuccess :Boolean = false)
