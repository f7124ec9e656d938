/*
 * Works as a zero-argument factory, and every call creates a separate VersionCheckRepository
 * instance.
 */
package com.calnevio.user.vm

import com.calnevio.base.repository.VersionCheckRepository

/**
 * 版本仓库提供者
 */
internal object VersionRepositoryProvider : () -> VersionCheckRepository {
    override fun invoke(): VersionCheckRepository = VersionCheckRepository()
}
