/*
 * Shows the got state, then hands getter and coupon to callback, if set.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper

/** 通知 */
internal suspend fun CouponShareDialog.queryCouponHasGotNotify(getter: Long) {
    // The icon comes from the genre and the first pid, or an empty pid if there is none.
    val resIcon = CouponHelper.couponIconRes(coupon.coupon.genre, coupon.detail?.pidsList?.firstOrNull() ?: "")

    triggerShowGotState(getter, resIcon)
    callback?.invoke(getter, coupon)
}
