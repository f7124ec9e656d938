/*
 * A no-argument function object returning a new ScoreRewardRepository per call, so callers never
 * share one.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.repositories.ScoreRewardRepository

internal object ScoreRewardRepositoryProvider : () -> ScoreRewardRepository {

    override fun invoke(): ScoreRewardRepository {

        return ScoreRewardRepository()

    }

}
