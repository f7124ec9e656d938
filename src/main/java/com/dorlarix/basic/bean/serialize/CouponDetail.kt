/*
 * Single-field value whose etm falls back to 0 when it is not supplied.
 */
package com.dorlarix.basic.bean.serialize

data class CouponDetail(
    val etm: Long = 0
)
