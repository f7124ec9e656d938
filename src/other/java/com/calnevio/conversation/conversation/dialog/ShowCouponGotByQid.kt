/*
 * Shows the dialog's got state for the qid's uid with an icon picked from the coupon, then reports
 * uid and coupon to any callback.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper

fun CouponShareDialog.showCouponGotByQid() {
    triggerShowGotState(
        qid.uid,
        CouponHelper.couponIconRes(
            coupon.coupon.genre,
            coupon.detail?.pidsList?.firstOrNull() ?: ""
        )
    )
    callback?.invoke(qid.uid, coupon)
}
