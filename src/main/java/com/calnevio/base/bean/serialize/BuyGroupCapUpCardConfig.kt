package com.calnevio.base.bean.serialize

/**
 * 群人数扩充卡
 * @ClassName:      BuyGroupCapUpCardConfig
 */
data class BuyGroupCapUpCardConfig(
    var pid: String = "",
    var cap:Int = 0,
    var cost:Int = 0


)
