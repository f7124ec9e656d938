/*
 * Holds an optional user coupon and its optional item detail, both mutable and null by default.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbPayment

data class CouponList(var coupon: PbPayment.CouponUserCoupon? = null,var detail: PbPayment.CouponItemDetail? = null)
