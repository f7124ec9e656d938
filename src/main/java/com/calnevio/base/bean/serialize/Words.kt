/*
 * Plain data record of four values; switch defaults to zero when omitted.
 */
package com.calnevio.base.bean.serialize

data class Words(
    val ctm: Long,
    val id: Int,
    val path: String,
    val switch: Int = 0
)
