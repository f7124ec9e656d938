/*
 * Works as a zero-argument factory, and each call creates a new RegisterLoginRepository.
 */
package com.calnevio.user.vm

import com.calnevio.user.repository.RegisterLoginRepository

/**
 * 注册仓库提供者
 */
internal object RegisterRepositoryProvider : () -> RegisterLoginRepository {
    override fun invoke(): RegisterLoginRepository = RegisterLoginRepository()
}
