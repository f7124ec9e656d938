package com.calnevio.base.bean.serialize

/**
 * 靓号服务购买
 * @ClassName:      BuyPrettyServiceCardConfig
 */
data class BuyPrettyServiceCardConfig(
    var pid: String = "",
    var days:Int = 0,
    var cost:Int = 0


)
