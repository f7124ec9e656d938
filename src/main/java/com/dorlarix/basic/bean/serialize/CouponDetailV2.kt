/*
 * Only cap and lotteryTimes are mutable; both default to 0 unless given.
 */
package com.dorlarix.basic.bean.serialize

data class CouponDetailV2(
    val etm: Long,
    val src: String,
    val xid: String,
    val grade: Int,
    val score: Double,
    var cap: Int=0,
    var lotteryTimes: Int = 0
)
