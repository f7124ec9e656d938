/*
 * Supplies a repository through a no-argument function, and every call constructs a fresh
 * PhoneEmailCheckRepository.
 */
package com.calnevio.user.vm

import com.calnevio.base.repository.PhoneEmailCheckRepository

/**
 * 手机号码或者邮箱检查仓库提供者
 */
internal object PhoneEmailCheckRepositoryProvider : () -> PhoneEmailCheckRepository {
    override fun invoke(): PhoneEmailCheckRepository = PhoneEmailCheckRepository()
}
