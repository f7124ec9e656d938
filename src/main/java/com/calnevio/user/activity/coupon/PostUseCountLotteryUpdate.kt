/*
 * Posts the times value from a score query response to BusProxy under a fixed event key; a null
 * body throws.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.http.ApiResponse
import com.calnevio.base.proxy.BusProxy
import com.dorlarix.im.PbBottle

private fun postUseCountLotteryUpdate(result: ApiResponse<PbBottle.MomentUserScoreQueryResponse>) {
    BusProxy.post(
        "update_list_coupon_use_lottery",
        result.body!!.times
    )
}
