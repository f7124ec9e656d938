/*
 * Redeems the dialog's coupon through the repository only when it is a VIP coupon, then delivers
 * the response on the main dispatcher.
 */
package com.calnevio.conversation.conversation.dialog

import com.dorlarix.im.PbPayment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CouponShareDialog.useVipCoupon() {
    if (coupon.coupon.genre != PbPayment.CouponGenre.CG_Vip) return
    val response = repository.useCoupon(coupon.coupon.id)
    withContext(Dispatchers.Main) {
        useVipCouponResult(response)
    }

}
