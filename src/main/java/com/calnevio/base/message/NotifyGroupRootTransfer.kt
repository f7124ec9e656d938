package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal fun NotifyGroupRootTransfer(
    event: PbGroup.GroupRootTransferQueryEvent
) {
    val listeners =
        ConversationMessageProcessor.instance.getProxy().getGroupEventListeners(event.gid)
    listeners?.forEach {
        it.onMemberRemoved(event.mem.id)
    }
    // Looked up again by the same gid; this pass sends the executor's id.
    val listenersOfNewOwner =
        ConversationMessageProcessor.instance.getProxy().getGroupEventListeners(event.gid)
    listenersOfNewOwner?.forEach {
        it.onMemberRemoved(event.executor.id)
    }
}
