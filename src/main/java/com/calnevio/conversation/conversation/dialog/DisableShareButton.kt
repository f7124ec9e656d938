/*
 * Stops the dialog's button from reacting to taps by clearing its clickable flag.
 */
package com.calnevio.conversation.conversation.dialog

fun CouponShareDialog.disableShareButton() {
    button.isClickable = false
}
