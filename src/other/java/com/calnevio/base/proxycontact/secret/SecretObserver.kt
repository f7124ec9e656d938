/*
 * Both callbacks have empty defaults, so implementers override only the list or single-user update
 * they need.
 */
package com.calnevio.base.proxycontact.secret

import com.calnevio.base.database.entity.UserTable

interface SecretObserver {

    /**
     * 密联列表监听器
     */
    fun onSecretUsersChanged(users: List<UserTable>) {}

    /**
     * 密联单个监听器
     */
    fun onSecretUserChanged(user: UserTable) {}

}
