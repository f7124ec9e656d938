/*
 * Shared Paging configurations: the default loads pages of 20 items, the compact one 15.
 */
package com.calnevio.base.paging

import androidx.paging.PagingConfig

private val DEFAULT_PAGING_CONFIG = PagingConfig(pageSize = 20)

private val SMALL_PAGING_CONFIG = PagingConfig(pageSize = 15)

fun getDefaultConfig() = DEFAULT_PAGING_CONFIG

fun getCompactConfig() = SMALL_PAGING_CONFIG
