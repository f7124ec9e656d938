/*
 * Object usable as a function that builds a new EmotionRepository on each call.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.base.http.repository.EmotionRepository

internal object EmotionRepositoryFactory : () -> EmotionRepository {
    override fun invoke(): EmotionRepository = EmotionRepository()
}
