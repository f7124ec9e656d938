/*
 * Each invocation constructs a new PhoneEmailCheckRepository instead of returning a cached one.
 */
package com.calnevio.user.vm

import com.calnevio.base.repository.PhoneEmailCheckRepository

internal object PhoneEmailCheckRepositoryFactory : () -> PhoneEmailCheckRepository {
    override fun invoke(): PhoneEmailCheckRepository = PhoneEmailCheckRepository()
}
