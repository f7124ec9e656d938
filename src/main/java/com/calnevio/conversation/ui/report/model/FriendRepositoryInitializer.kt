/*
 * Builds a new FriendRepository on each call, so it can serve as a no-argument factory.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.work.repository.FriendRepository

internal object FriendRepositoryInitializer : () -> FriendRepository {
    override fun invoke(): FriendRepository = FriendRepository()
}
