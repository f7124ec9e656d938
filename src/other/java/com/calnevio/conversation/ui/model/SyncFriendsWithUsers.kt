/*
 * Applies each user to the friend list through accessUpdateFriend while holding the list's lock,
 * so syncOnlineUser on the same list cannot interleave.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.blankj.utilcode.util.LogUtils

internal suspend fun ContactsViewModel.syncFriendsWithUsers(
    oldFriendList: MutableList<Friends>,
    users: List<UserTable>
) {
    synchronized(oldFriendList) {
        LogUtils.i("更新--执行")
        users.forEach { user ->
            accessUpdateFriend(oldFriendList, user)
        }
    }
}
