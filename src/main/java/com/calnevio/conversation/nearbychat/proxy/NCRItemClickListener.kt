/*
 * Receives clicks on a chat item's user, avatar or message, each with its payload.
 */
package com.calnevio.conversation.nearbychat.proxy

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.entity.UserTable

interface NCRItemClickListener {
    fun onUserClick(uid: Long, data: MessagePayload)
    fun onUserAvatarClick(user: UserTable, data: MessagePayload)
    fun onMessageClick(data: MessagePayload)
}
