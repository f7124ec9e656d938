/*
 * Puts the dialog into its can-get state through callShowCanGet.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.queryCouponShowCanGet() {
    callShowCanGet()
}
