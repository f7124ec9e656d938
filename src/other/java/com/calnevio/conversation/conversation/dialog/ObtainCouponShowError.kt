package com.calnevio.conversation.conversation.dialog

/** 展示错误状态,不带具体的错误信息 */
internal suspend fun CouponShareDialog.obtainCouponShowError() = triggerShowGetError("")
