/*
 * Carries one mutable flag alongside a search, defaulting to false when omitted.
 */
package com.calnevio.base.work.bean

data class SearchSign(
    /**
     * 是否是刷新
     */
    var isRefresh:Boolean = false
)
