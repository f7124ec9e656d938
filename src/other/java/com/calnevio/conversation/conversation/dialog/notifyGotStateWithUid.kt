/*
 * Shows the received state for myUid with the coupon's icon, then passes myUid and the coupon to
 * the dialog callback if one is set.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.utils.CouponHelper

// 以当前用户 uid 展示已领取状态并回调
internal fun notifyGotStateWithUid(dialog: CouponShareDialog, myUid: Long) {
    val senderUid = dialog.getSenderUid()
    // Uses an empty string when detail or pidsList is null or empty.
    val icon = CouponHelper.getCouponIcon(
        dialog.coupon.coupon.genre, dialog.coupon.detail?.pidsList?.firstOrNull() ?: "", dialog.coupon.coupon.cid
    )
    dialog.callShowGotState(myUid, senderUid, icon)
    dialog.callback?.invoke(myUid, dialog.coupon)
}
