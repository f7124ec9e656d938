/*
 * Passes a deleted contact's user row, record payload and clear-history flag straight to
 * FriendsHelper.onFriendDeleted, adding no logic of its own.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.FriendsHelper

 internal suspend fun ContactsViewModel.removeSecretUserRecord(user: UserTable
                                                               , payload: RecordPayload,
                                                               clearHistory: Boolean) {
    FriendsHelper.onFriendDeleted(user
        , payload, clearHistory)
}
