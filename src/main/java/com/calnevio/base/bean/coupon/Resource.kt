/*
 * Pairs the Int values iconRes and nameRes, both with no default.
 */
package com.calnevio.base.bean.coupon

data class Resource(
    val iconRes: Int,
    val nameRes: Int
)
