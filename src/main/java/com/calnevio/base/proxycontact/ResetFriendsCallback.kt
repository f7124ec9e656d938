/*
 * Builds a callback that, given the previous list size, notifies ContactObservable of a range
 * change from that size to the size of the captured user list at call time.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable

internal fun resetFriendsCallback(userDbList: List<UserTable>): (Int) -> Unit {
    return { oldSize ->
        ContactObservable.notifyRangeChanged(oldSize, userDbList.size)
    }
}
