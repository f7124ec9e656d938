/*
 * Shows the receive error state with the error text from the coupon query response.
 */
package com.calnevio.conversation.conversation.dialog

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbMoment

internal fun CouponShareDialog.obtainCouponError(response: ApiResponse<PbMoment.CouponItemVieQueryResponse>) {
    callShowReceiveError(response.error)
}
