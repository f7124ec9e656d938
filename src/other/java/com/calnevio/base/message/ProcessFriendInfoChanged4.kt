/*
 * Tells the record observer for the friend's conversation that its record loaded with false,
 * unless the processor reports that this conversation type and id can be recalled.
 */
package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbFriend

fun processFriendInfoChanged4(
    queryEvent: PbFriend.FriendInfoSetQueryEvent,
    uDb: UserTable?
) {
    val qid = Qid.createFromId(queryEvent.uid)

    val processor: ConversationMessageProcessor =
        ConversationMessageProcessor.getInstance()
    // Returning here skips the observer call entirely, so uDb is never read.
    if (processor.canRecall(qid.type, qid.id)) {
        return
    }

    // secret conversations use record type 2, normal ones type 1
    ConversationMessageProcessor.getInstance().recordObservable.recordObserverOf(
        if (uDb!!.isSecret) 2 else 1
    )?.onRecordLoaded(qid, false)
}
