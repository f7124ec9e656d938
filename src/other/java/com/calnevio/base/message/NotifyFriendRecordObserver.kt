/*
 * Marks a friend's record as changed with state false, using the observer that matches the user's
 * secret flag.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbFriend

private suspend fun notifyFriendRecordObserver(queryEvent: PbFriend.FriendInfoSetQueryEvent, uDb: UserTable) {
    val stranger = Qid.ofId(queryEvent.uid)
    // Skips notifying when canRecall holds for the stranger's type and id.
    if (ConversationMessageProcessor.getInstance().canRecall(stranger.type, stranger.id))
        return
    // Observer type: 2 for secret friends, 1 for regular ones
    val observable = ConversationMessageProcessor.getInstance()
        .recordObservable
        .getObserverByType(if (uDb.isSecret()) 2 else 1)
    // No observer is notified when getObserverByType returns null.
    observable?.onRecordStateChanged(stranger, false)
}
