/*
 * Applies each changed user to the friend list through the view model's syncFriendOf, in the order
 * of users.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.model.bean.Friends
import com.blankj.utilcode.util.LogUtils

/**
 * 在给定的联系人集合和用户列表上执行同步操作。
 *
 * @param oldFriendList 旧的好友列表，用于同步操作。
 * @param users 包含用户信息的列表，用于同步操作。
 */
internal suspend fun onUserInfoChanged(
    oldFriendList: List<Friends>,
    users: List<UserTable>,
    model:ContactsViewModel,
) {
    // Locks on the list object itself, the same lock onUserOnlineChanged takes, so the two never
    // sync the same list at once.
    synchronized(oldFriendList) {
        LogUtils.d("更新--执行")
        users.forEach { user ->
            model.syncFriendOf(oldFriendList, user)
        }
    }
}
