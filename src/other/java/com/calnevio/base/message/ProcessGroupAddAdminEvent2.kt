/*
 * Calls onMemberRemoved with the event member's id on each group listener the processor returns
 * for the event's gid.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.GroupConversationEventListener
import com.dorlarix.im.PbGroup

fun processGroupAddAdminEvent2(event: PbGroup.GroupAddAdminQueryEvent?) {
    val listeners: Iterable<GroupConversationEventListener?>? =
        ConversationMessageProcessor.getInstance().getGroupListeners(event!!.gid)

    if (listeners != null) {
        for (g in listeners) {
            // Every listener element must be non-null, or !! throws partway through the loop.
            g!!.onMemberRemoved(event.mem.id)
        }
    }
}
