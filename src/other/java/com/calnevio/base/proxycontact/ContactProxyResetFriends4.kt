/*
 * Stores TimeUtils.i() as SpUserHelper.lastContactsTime, then hands the given user list to contact
 * observers' users-loaded callback.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.utils.SpUserHelper

internal fun resetFriends4(userDbList: MutableList<UserTable>) {
    SpUserHelper.lastContactsTime = TimeUtils.i()
    ContactObservable.notifyUsersLoaded(userDbList)
}
