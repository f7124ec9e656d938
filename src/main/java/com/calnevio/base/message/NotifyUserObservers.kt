/*
 * Notifies observers that this user changed. Secret users go to SecretObservable as a one-element
 * list, and other users go to ContactObservable.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.secret.SecretObservable

internal suspend fun UserTable.notifyUserObservers() {
    if (isSecret) SecretObservable.notifyUsersChanged(listOf(this))
    else ContactObservable.notifyContactChanged(this)
}
