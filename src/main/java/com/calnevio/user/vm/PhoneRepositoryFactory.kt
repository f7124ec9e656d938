/*
 * Function object that constructs a fresh PhoneEmailRepository on every invocation.
 */
package com.calnevio.user.vm

import com.calnevio.user.repository.PhoneEmailRepository

internal object PhoneRepositoryFactory : () -> PhoneEmailRepository {
    override fun invoke(): PhoneEmailRepository {
        return PhoneEmailRepository()
    }
}
