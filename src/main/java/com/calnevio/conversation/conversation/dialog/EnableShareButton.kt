/*
 * Makes the dialog's button react to taps again by setting it clickable.
 */
package com.calnevio.conversation.conversation.dialog

fun CouponShareDialog.enableShareButton() {
    button.isClickable = true
}
