/*
 * Receives user updates as a list; the single-user callback is optional and does nothing by
 * default.
 */
package com.calnevio.base.proxycontact.online

import com.calnevio.base.database.entity.UserTable

interface IUserOnlineObserver {
    fun onUsersChanged(userDbList: List<UserTable>)

    fun onUserChanged(userDb: UserTable) {}
}
