/*
 * Immutable bubble values: two colors, grade, coupon flag, pid and two side strings.
 */
package com.calnevio.base.bean.serialize

data class BubbleDetail(
    val bgColor: Int,
    val fontColor: Int,
    val grade: Int,
    val useCoupon: Boolean,
    val pid: String,
    val androidLeft: String,
    val androidRight: String
)
