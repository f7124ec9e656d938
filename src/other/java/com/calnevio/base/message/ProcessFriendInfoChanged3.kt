/*
 * Sends a user either to the secret observers as a one-item list or to the contact observers as a
 * deletion, chosen by isSecret.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.secret.SecretObservable
import kotlin.collections.listOf

fun processFriendInfoChanged3(uDb: UserTable?) {
    // A null uDb throws here, before any observer is notified.
    if (uDb!!.isSecret) {
        SecretObservable.notifySecretUsersChanged(listOf(uDb))
    } else {
        ContactObservable.notifyUserDeleted(uDb)
    }
}
