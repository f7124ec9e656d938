/*
 * Tells the friend-record observers that a friend's info changed, then sends the stored user to
 * the secret or regular contact observers, chosen by its isSecret flag.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.secret.SecretObservable
import com.calnevio.base.utils.FriendsHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbFriend

internal suspend fun notifyFriendRecordsAndUser(queryEvent: PbFriend.FriendInfoSetQueryEvent, uDb: UserTable) {
    // The record Qid comes from the event's uid, not from uDb.
    FriendsHelper.notifyRecordObservers(Qid.ofId(queryEvent.uid), false)
    if (uDb.isSecret)
        SecretObservable.notifyUserChanged(uDb)
    else
        ContactObservable.notifyContactChanged(uDb)
}
