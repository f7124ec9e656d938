/*
 * Reads the times count from a score query response and posts it on the bus under a fixed event
 * key.
 */
package com.calnevio.user.activity.coupon

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.im.PbBottle

internal fun updateCouponUseLottery(result: ApiResponse<PbBottle.MomentUserScoreQueryResponse>) {
    val body = result.body!!
    //更新抽奖次数
    BusProxy.post("update_list_coupon_use_lottery", body.times)
}
