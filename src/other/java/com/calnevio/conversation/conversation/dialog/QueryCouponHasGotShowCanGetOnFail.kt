package com.calnevio.conversation.conversation.dialog

/** 可以领取 */
internal suspend fun CouponShareDialog.queryCouponHasGotShowCanGetOnFail() = triggerShowCanGet()
