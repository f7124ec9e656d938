package com.calnevio.base.bean.serialize

/**
 * grade runs 1 to 7, where 1 means no prize; cap and lotteryTimes default to 0.
 */
data class CouponDetailV2(
    val etm: Long, //最近一次兑换时间
    val src: String, //最近一次商品 id
    val xid: String, //最近一次兑换码id
    val grade: Int,//最新获得中奖等级 1=未中奖 2=五等奖 3=四等奖 4=三等奖 5=二等奖 6=一等奖 7=五万特别奖
    val score: Double,//最新获得分数
    var cap:Int = 0,//抽卡券数量
    var lotteryTimes:Int = 0//抽奖次数
)
