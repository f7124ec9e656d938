/*
 * Reloads one user from the database by uid and syncs it into the friend list with syncFriendOf,
 * under the list's own lock.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.model.bean.Friends

/**
 * 处理用户在线状态变化的函数。
 *
 * 当用户的在线状态发生变化时，此函数会被调用以更新相关数据。
 * 如果用户信息不存在，函数将直接返回，不进行任何操作。
 *
 * @param userId 用户的唯一标识符。
 * @param oldFriendList 用户当前的好友列表，用于同步更新。
 */
internal suspend fun onUserOnlineChanged(userId: Long,oldFriendList: List<Friends>,model:ContactsViewModel) {
    // If the DAO or the user row is missing, the function returns and the list is left as it was.
    val userDao = Dao.userDao ?: return
    val user = userDao.getByUidSuspend(userId) ?: return
    // 同步更新用户在线状态到好友列表
    synchronized(oldFriendList){
        model.syncFriendOf(oldFriendList, user)
    }
}
