/*
 * Shows the can-get state, the same call as queryCouponHasGotShowCanGet.
 */
package com.calnevio.conversation.conversation.dialog

internal suspend fun CouponShareDialog.queryCouponHasGotShowCanGetFallback() = triggerShowCanGet()
