/*
 * Holds one coupon's data; the display resource is looked up from type once, on first access.
 */
package com.calnevio.user.activity.shop

import com.calnevio.base.utils.CouponHelper
import com.dorlarix.basic.bean.coupon.Resource

class CouponItem(val type: Int, var amount: Long, val available: Boolean, val title: String){
    val resource: Resource by lazy { CouponHelper.getCouponResource(type) }
}
