package com.calnevio.conversation.conversation.dialog

/** 优惠券已被撤回 */
internal suspend fun CouponShareDialog.queryCouponHasGotShowRecalled() = triggerShowRecalled()
