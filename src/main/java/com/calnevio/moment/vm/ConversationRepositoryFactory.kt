package com.calnevio.moment.vm

import com.calnevio.base.work.repository.NearbyRepository

object ConversationRepositoryFactory : () -> NearbyRepository {
    /**
     * Each call builds a new NearbyRepository; no instance is shared.
     */
    override fun invoke() = NearbyRepository()
}
