/*
 * On a successful VIP coupon exchange, saves the returned vip value as the expiry time and toasts
 * success; otherwise toasts the code and error joined by a colon.
 */
package com.calnevio.conversation.conversation.dialog

import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbCdk

internal fun useVipCouponResult(result: ApiResponse<PbCdk.CdkVipExchangeQueryResponse>) {
    if (result.success()) {
        SpUserHelper.setVipExpireTime(result.body!!.vip)
        UiUtil.showToast(R.string.use_vip_coupon_success)
    } else {
        UiUtil.showTextToast("${result.code}:${result.error}")
    }
}
