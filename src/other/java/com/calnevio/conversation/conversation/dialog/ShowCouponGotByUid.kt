/*
 * Shows the dialog's got state for a caller-given uid instead of the qid's, then passes that uid
 * and the coupon to any callback.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper

fun CouponShareDialog.showCouponGotByUid(myUid: Long) {
    triggerShowGotState(
        myUid,
        CouponHelper.couponIconRes(
            coupon.coupon.genre,
            coupon.detail?.pidsList?.firstOrNull() ?: ""
        )
    )
    callback?.invoke(myUid, coupon)
}
