/*
 * Shows the received state with 0 as the first uid, but reports the qid's uid and the coupon to
 * the callback if set.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper

// 以 uid 0 展示已领取状态并回调
internal fun notifyGotStateZeroSender(dialog: CouponShareDialog) {
    val senderUid = dialog.getSenderUid()
    val icon = CouponHelper.getCouponIcon(
        dialog.coupon.coupon.genre, dialog.coupon.detail?.pidsList?.firstOrNull() ?: "", dialog.coupon.coupon.cid
    )
    dialog.callShowGotState(0L, senderUid, icon)
    dialog.callback?.invoke(dialog.qid.getUid(), dialog.coupon)
}
