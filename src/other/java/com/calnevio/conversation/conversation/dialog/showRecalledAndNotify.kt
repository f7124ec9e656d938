/*
 * Shows the recalled state, then reports the qid's uid and coupon to the callback if one is set.
 */
package com.calnevio.conversation.conversation.dialog

internal fun showRecalledAndNotify(dialog: CouponShareDialog) {
    dialog.callShowRecalled()
    dialog.callback?.invoke(dialog.qid.getUid(), dialog.coupon)
}
