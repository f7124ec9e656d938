/*
 * Records the current time as the last contacts time, then passes the loaded user list to
 * ContactObservable.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SpUserHelper
import com.blankj.utilcode.util.TimeUtils

internal fun resetFriendsFinish(userDbList: MutableList<UserTable>) {
    SpUserHelper.setLastContactsTime(TimeUtils.getNowMills())
    ContactObservable.notifyUsersLoaded(userDbList)
}
