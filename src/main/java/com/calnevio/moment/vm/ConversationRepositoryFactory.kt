package com.calnevio.moment.vm

import com.calnevio.base.remote.repository.SayHiRepository

object ConversationRepositoryFactory : () -> SayHiRepository {
    /**
     * Each call builds a new SayHiRepository; no instance is shared.
     */
    override fun invoke() = SayHiRepository()
}
