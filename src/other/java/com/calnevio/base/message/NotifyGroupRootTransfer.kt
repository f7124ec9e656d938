/*
 * Reports a root transfer to the group's listeners as two onMemberRemoved calls: first with
 * event.mem's id, then with event.executor's id.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal fun NotifyGroupRootTransfer(
    event: PbGroup.GroupRootTransferQueryEvent
) {
    val listeners =
        ConversationMessageProcessor.getInstance().getProxy().getGroupListeners(event.gid)
    listeners?.forEach {
        it.onMemberRemoved(event.mem.id)
    }
    // The same group id is used, so this fetches the same listener list again.
    val listenersOfNewOwner =
        ConversationMessageProcessor.getInstance().getProxy().getGroupListeners(event.gid)
    listenersOfNewOwner?.forEach {
        it.onMemberRemoved(event.executor.id)
    }
}
