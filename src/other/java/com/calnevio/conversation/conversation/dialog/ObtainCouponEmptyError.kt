/*
 * Shows the dialog's receive error state, passing an empty error string.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.obtainCouponEmptyError() {
    callShowReceiveError("")
}
