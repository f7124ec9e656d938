/*
 * Listener contract that is told about any number of changed UserTable user rows.
 */
package com.calnevio.base.broadcast.contact

import com.calnevio.base.database.entity.UserTable

interface UserInfoBroadcast {
    /**
     * 通知用户信息的改变
     * @param users  改变的UserTable
     */
    fun onUsersChanged(vararg users: UserTable)
}
