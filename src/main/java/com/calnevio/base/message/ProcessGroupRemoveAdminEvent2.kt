/*
 * Sends the event member's id to onGroupRemoved on each listener of the event's group.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

suspend fun processGroupRemoveAdminEvent(
    event: PbGroup.GroupRemoveAdminQueryEvent
) {
    ConversationMessageProcessor.getInstance().getGroupListeners(event.gid)?.forEach {
        it.onGroupRemoved(event.mem.id)
    }
}
