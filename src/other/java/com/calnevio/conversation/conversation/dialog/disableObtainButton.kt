/*
 * Sets the dialog's button to not clickable; enableObtainButton restores it.
 */
package com.calnevio.conversation.conversation.dialog

// 领取过程中禁止再次点击按钮
internal fun disableObtainButton(dialog: CouponShareDialog) {
    dialog.getButton().isClickable = false
}
