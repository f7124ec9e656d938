package com.calnevio.base.bean.serialize

/**
 * 不展示排行榜的频道、等级
 * @param channel 不展示的频道
 * @param grade 等级
 */
data class NotShowRank(
    val channel: List<String>,
    val grade: Int,
)
