package com.calnevio.base.work.paging

import androidx.paging.PagingConfig

/**
 * Every caller shares these same PagingConfig instances.
 */
private val DEFAULT_PAGING_CONFIG = PagingConfig(pageSize = 20)

private val SMALL_PAGING_CONFIG = PagingConfig(pageSize = 15)

fun getDefaultPagingConfig() = DEFAULT_PAGING_CONFIG

fun getSmallPagingConfig() = SMALL_PAGING_CONFIG
