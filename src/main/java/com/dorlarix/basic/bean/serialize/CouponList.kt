/*
 * Mutable pair of PbPayment values, a CouponUserCoupon and a CouponItemDetail, both null by
 * default.
 */
package com.dorlarix.basic.bean.serialize

import com.dorlarix.im.PbPayment

data class CouponList(
    var coupon: PbPayment.CouponUserCoupon? = null,
    var detail: PbPayment.CouponItemDetail? = null
)
