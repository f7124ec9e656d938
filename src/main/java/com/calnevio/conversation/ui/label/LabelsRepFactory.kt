/*
 * Each invoke constructs a new FriendRepository, so callers never receive a shared instance.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.work.repository.FriendRepository

internal object LabelsRepFactory: Function0<FriendRepository> {
    override fun invoke(): FriendRepository {
        return FriendRepository()
    }
}
