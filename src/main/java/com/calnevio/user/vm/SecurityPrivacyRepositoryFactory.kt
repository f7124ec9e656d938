/*
 * Invoking the object creates a new SecurityPrivacyRepository on every call, and nothing is
 * cached.
 */
package com.calnevio.user.vm

import com.calnevio.user.repository.SecurityPrivacyRepository

internal object SecurityPrivacyRepositoryFactory : () -> SecurityPrivacyRepository {
    override fun invoke(): SecurityPrivacyRepository = SecurityPrivacyRepository()
}
