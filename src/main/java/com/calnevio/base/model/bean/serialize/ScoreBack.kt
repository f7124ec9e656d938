package com.calnevio.base.model.bean.serialize

/**
 * @Des: 返回信息项
 */
data class ScoreBack(
    var score: Long = 0, //分数
    var desc: String = "", //描述
    var tm: Long = 0,   //时间timestamp
    var content: String = "", //内容，如果有
    var gname: String = "", // - 如果有活动名
)
