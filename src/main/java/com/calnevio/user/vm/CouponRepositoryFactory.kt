/*
 * Builds a new CouponRepository on every call through the function-type invoke operator.
 */
package com.calnevio.user.vm

import com.calnevio.user.activity.coupon.CouponRepository

/**
 * 内部使用：优惠券仓库
 */
private object CouponRepositoryFactory : () -> CouponRepository {
  override fun invoke(): CouponRepository {
    return CouponRepository()
  }
}
