/*
 * Marks a newly created group's record as changed with state true, keyed by the event's group id.
 */
package com.calnevio.base.message

import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbGroup

private suspend fun notifyGroupCreated(event: PbGroup.GroupCreateQueryEvent){
    ConversationMessageProcessor.getInstance().recordObservable
        .onRecordStateChanged(Qid.ofGroupId(event.group.gid), true)
}
