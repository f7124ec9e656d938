package com.calnevio.base.message

import com.dorlarix.im.PbGroup

fun processGroupCreatedEvent(event: PbGroup.GroupCreateQueryEvent) {
    // Passes true, whereas the friend-info refresh path passes false here.
    ConversationMessageProcessor.getInstance().recordObservable
        .onRecordLoaded(Qid.createType3(event.group.gid), true)
}
