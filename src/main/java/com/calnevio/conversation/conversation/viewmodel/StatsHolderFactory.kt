/*
 * Builds a new FriendRepository on each call, so it can serve as a lazy initializer.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.work.repository.FriendRepository

internal object StatsHolderFactory : () -> FriendRepository {
    override fun invoke(): FriendRepository = FriendRepository()
}
