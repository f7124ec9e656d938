/*
 * Also calls callShowCanGet, so its result matches queryCouponShowCanGet.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.queryCouponShowCanGetAgain() {
    callShowCanGet()
}
