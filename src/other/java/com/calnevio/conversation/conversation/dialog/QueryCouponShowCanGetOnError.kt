/*
 * Calls callShowCanGet, the same display step as queryCouponShowCanGet.
 */
package com.calnevio.conversation.conversation.dialog

internal fun CouponShareDialog.queryCouponShowCanGetOnError() {
    callShowCanGet()
}
