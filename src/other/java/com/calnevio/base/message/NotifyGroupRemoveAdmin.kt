/*
 * Tells each listener of the event's group, reached through the processor singleton's proxy, that
 * event.mem was removed.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal fun NotifyGroupRemoveAdmin(
    event: PbGroup.GroupRemoveAdminQueryEvent
) {
    val listeners =
        ConversationMessageProcessor.getInstance().getProxy().getGroupListeners(event.gid)
    listeners?.forEach {
        it.onMemberRemoved(event.mem.id)
    }

}
