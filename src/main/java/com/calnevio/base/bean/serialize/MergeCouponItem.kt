/*
 * Holds a coupon's id, name and month count, plus a mutable checked flag that starts false.
 */
package com.calnevio.base.bean.serialize

data class MergeCouponItem(
    val id: Long,
    val name: String,
    val monthNum: Int,
    var checked: Boolean = false
)
