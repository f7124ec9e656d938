package com.calnevio.base.bean.serialize

/**
 *  用户的潜返
 */
data class ScoreBack(
    var score: Long = 0,
    var desc: String = "",
    var tm: Long = 0,
    var content: String = "",
    var gname: String = "" // 群名称
)
