/*
 * Loads friends from page 0 and clears SecretFriends. If any friends came back, it pulls their
 * labels and replaces the stored friends.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.SecretFriends

internal suspend fun resetFriendsByLoginTask() {
    val userDbList = arrayListOf<UserTable>()
    ContactProxy.getFriendRepositoryFor(ContactProxy).getFriendInfoByPage(0, userDbList)
    SecretFriends.clear2()
    // An empty result leaves the stored friends untouched.
    if (userDbList.size <= 0) return
    ContactProxy.getContactRepositoryFor(ContactProxy).pullAllLabels(userDbList)
    Dao.userDao()?.deleteFriendsSuspend()
    Dao.userDao()?.insertAllSuspend(userDbList)
}
