/*
 * Shows the coupon as got by getter, with the response ouid and an icon built from genre, first
 * pid or empty, and cid, then invokes the callback.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbMoment

internal fun CouponShareDialog.queryCouponHasGotDetail(getter: Long, response: ApiResponse<PbMoment.MomentUserCouponInfoQueryResponse>) {
    val ouid = response.body!!.ouid
    callShowGotState(getter, ouid, CouponHelper.getCouponIcon(coupon.coupon.genre, coupon.detail?.pidsList?.firstOrNull()?:"", coupon.coupon.cid))
    callback?.invoke(getter, coupon)
}
