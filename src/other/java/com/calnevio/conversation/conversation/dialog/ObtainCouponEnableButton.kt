/*
 * Makes the dialog's button clickable again so it accepts taps.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.obtainCouponEnableButton() {
    getButton().isClickable = true
}
