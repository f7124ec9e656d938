/*
 * Forwards a deleted user, the payload currently held in the ObjectRef, and the clear-history flag
 * to FriendsHelper.onFriendDeleted.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.FriendsHelper
import kotlin.jvm.internal.Ref

private suspend fun removeSecretUser(
    table: UserTable,
    payload: Ref.ObjectRef<RecordPayload>,
    clearHistory: Boolean){
    FriendsHelper.onFriendDeleted(table, payload.element,clearHistory)
}
