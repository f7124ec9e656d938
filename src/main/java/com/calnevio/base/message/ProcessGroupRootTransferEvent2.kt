package com.calnevio.base.message

import com.dorlarix.im.PbGroup

suspend fun processGroupRootTransferEvent(
    event: PbGroup.GroupRootTransferQueryEvent
) {
    // Notify listeners about the member, then about the executor
    ConversationMessageProcessor.getInstance().getGroupListeners(event.gid)?.forEach {
        it.onGroupRemoved(event.mem.id)
    }
    // A separate pass, so every listener sees the member id before any listener sees the executor
    // id.
    ConversationMessageProcessor.getInstance().getGroupListeners(event.gid)?.forEach {
        it.onGroupRemoved(event.executor.id)
    }
}
