/*
 * Holds mutable paging request state, defaulting to a refreshing, successful first page of 100
 * items.
 */
package com.calnevio.base.work.paging

data class RequestConfig(var isRefresh:Boolean = true,var page:Int = 0,var pageSize:Int = 100,var isSuccess:Boolean = true)
