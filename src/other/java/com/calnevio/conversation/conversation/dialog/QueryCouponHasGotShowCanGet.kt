/*
 * Switches the coupon share dialog to its can-get state.
 */
package com.calnevio.conversation.conversation.dialog

internal suspend fun CouponShareDialog.queryCouponHasGotShowCanGet() = triggerShowCanGet()
