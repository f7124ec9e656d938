/*
 * Plain data for one entry of ScoreActiveBean's item list.
 */
package com.calnevio.base.bean.serialize

data class ScoreActiveItem(
    val name: String,
    val openBool: Int,
    val type: String,
    val url: String
)
