/*
 * Invoking the object constructs and returns a separate PhoneEmailRepository each time.
 */
package com.calnevio.user.vm

import com.calnevio.user.repository.PhoneEmailRepository

internal object PhoneEmailRepositoryFactory : () -> PhoneEmailRepository {
    override fun invoke(): PhoneEmailRepository = PhoneEmailRepository()
}
