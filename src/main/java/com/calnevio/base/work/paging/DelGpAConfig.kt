/*
 * Same kind of paged-request state, but pageSize is fixed at construction, 50 by default.
 */
package com.calnevio.base.work.paging

import com.calnevio.base.viewmodel.ViewError

data class DelGpAConfig  (var isRefresh: Boolean = true, var page:Int = 0,
                          val pageSize: Int = 50,
                          var viewError: ViewError? = null)
