/*
 * Extension on CouponShareDialog that shows the exchange_vip_success string as a toast.
 */
package com.calnevio.conversation.conversation.dialog

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

internal suspend fun CouponShareDialog.useVipCouponNotify() {
    UiUtil.showToast(R.string.exchange_vip_success)
}
