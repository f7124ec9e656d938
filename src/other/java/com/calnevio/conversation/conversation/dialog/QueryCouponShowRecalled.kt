/*
 * Puts the dialog into its recalled state through callShowRecalled.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.queryCouponShowRecalled() {
    callShowRecalled()
}
