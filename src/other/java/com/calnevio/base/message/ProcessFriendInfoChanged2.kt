/*
 * Notifies record observers for the friend's uid, then sends the updated user to the secret or the
 * contact observers, chosen by its isSecret flag.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.secret.SecretObservable
import com.dorlarix.im.PbFriend

fun processFriendInfoChanged2(
    queryEvent: PbFriend.FriendInfoSetQueryEvent,
    uDb: UserTable?
) {
    FriendsHelper.notifyRecordObservers(Qid.createFromId(queryEvent.uid))

    // uDb must be non-null, or !! throws after the record observers were already notified.
    if (uDb!!.isSecret) {
        SecretObservable.notifySecretUserChanged(uDb)
    } else {
        ContactObservable.notifyUserUpdated(uDb)
    }
}
