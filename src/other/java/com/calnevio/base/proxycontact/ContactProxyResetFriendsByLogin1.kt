/*
 * Fills a new list through onPageFriend from 0L, clears SecretFriends, then runs userGets on the
 * list and replaces the stored friends with it.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.SecretFriends

internal suspend fun resetFriendsByLogin1() {
    val list = mutableListOf<UserTable>()
    ContactProxy.friendRepository.onPageFriend(
        0L, list
    )
    SecretFriends.clear3()
    // An empty list leaves the stored friends as they were.
    if (list.size > 0) {
        ContactProxy.contactRepository.userGets(list)
        Dao.getUserDao()?.clearFriendsSuspend()
        Dao.getUserDao()?.insertAllSuspend(list)
    }
}
