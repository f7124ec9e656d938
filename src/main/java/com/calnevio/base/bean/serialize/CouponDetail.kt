/*
 * Records only the most recent exchange time, which defaults to zero.
 */
package com.calnevio.base.bean.serialize

data class CouponDetail(
    val etm: Long = 0 //最近一次兑换时间
)
