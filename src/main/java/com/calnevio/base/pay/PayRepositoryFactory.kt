/*
 * Each invoke returns a fresh PayRepository, so it works anywhere a () -> PayRepository is
 * expected.
 */
package com.calnevio.base.pay

import com.calnevio.base.repository.PayRepository

// GooglePayment 中 rep 的创建工厂
object PayRepositoryFactory : () -> PayRepository {
    override fun invoke(): PayRepository = PayRepository()
}
