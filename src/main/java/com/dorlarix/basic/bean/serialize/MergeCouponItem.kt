/*
 * One selectable coupon for merging; only checked can change after creation.
 */
package com.dorlarix.basic.bean.serialize

data class MergeCouponItem(
    val id:Long,
    val name:String,
    val monthNum: Int,
    var checked:Boolean = false
)
