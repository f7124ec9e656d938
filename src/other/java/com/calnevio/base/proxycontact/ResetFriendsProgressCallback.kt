/*
 * Passes each progress percent to ContactObservable along with the current size of the shared user
 * list.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable

internal class ResetFriendsProgressCallback(private val userDbList: MutableList<UserTable>) :
    (Int) -> Unit {
    override fun invoke(percent: Int) {
        ContactObservable.notifyProgress(percent, userDbList.size)
    }
}
