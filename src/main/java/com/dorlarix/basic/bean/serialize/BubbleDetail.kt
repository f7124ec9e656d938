/*
 * Immutable holder for bubble colors, grade, coupon flag, pid and two Android-side strings.
 */
package com.dorlarix.basic.bean.serialize

data class BubbleDetail constructor(
    val bgColor: Int,
    val fontColor: Int,
    val grade: Int,
    val useCoupon: Boolean,
    val pid: String,
    val androidLeft: String,
    val androidRight: String,
)
