/*
 * Hands only the error carried by a coupon query response to the dialog's error display.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.http.ApiResponse
import com.dorlarix.im.PbMoment

fun CouponShareDialog.showGetError(response: ApiResponse<PbMoment.CouponItemVieQueryResponse>) {
    triggerShowGetError(response.error)
}
