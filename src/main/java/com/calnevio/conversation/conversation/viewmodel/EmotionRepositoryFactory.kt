package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.http.repository.EmotionRepository

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.repository
 * Function: Factory for creating EmotionRepository instances
 */
internal object EmotionRepositoryFactory : Function0<EmotionRepository> {
    /**
     * Builds a new repository on every call; FavoriteEmotionAction reaches it through
     * viewModel.repository.
     */
    override fun invoke(): EmotionRepository {
        return EmotionRepository()
    }
}
