/*
 * Holds one grade-card purchase offer: product id, grade, cost, cid, description.
 */
package com.calnevio.base.bean.serialize

data class BuyGradeCardConfig(
        val pid: String,
        val grade: Int,
        val cost: Int,
        val cid: String,
        val desc:String,
)
