/*
 * Reloads one user by id and merges it into the friend list under the list's lock, doing nothing
 * when the DAO or user is missing.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.Dao

internal suspend fun ContactsViewModel.syncOnlineUser(
    userId: Long,
    oldFriendList: MutableList<Friends>
) {
    val userDao = Dao.getUserDao() ?: return
    userDao.queryUserById(userId)?.let { user ->
        synchronized(oldFriendList) {
            accessUpdateFriend(oldFriendList, user)
        }
    }
}
