/*
 * Sets the dialog's button clickable again, reversing disableObtainButton.
 */
package com.calnevio.conversation.conversation.dialog

// 恢复按钮点击
internal fun enableObtainButton(dialog: CouponShareDialog) {
    dialog.getButton().isClickable = true
}
