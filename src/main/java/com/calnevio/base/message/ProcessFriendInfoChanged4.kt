package com.calnevio.base.message

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbFriend

fun processFriendInfoChanged4(
    queryEvent: PbFriend.FriendInfoSetQueryEvent,
    uDb: UserTable?
) {
    val qid = Qid.createFromId(queryEvent.uid)

    val processor: ConversationMessageProcessor =
        ConversationMessageProcessor.getOrCreate()
    // An active conversation returns here before uDb is read, so a null uDb throws only otherwise.
    if (processor.isActive(qid.type, qid.id)) {
        return
    }

    // secret conversations use record type 2, normal ones type 1
    ConversationMessageProcessor.getOrCreate().recordObservable.recordObserverOf(
        if (uDb!!.isSecret) 2 else 1
    )?.onRecordLoaded(qid, false)
}
