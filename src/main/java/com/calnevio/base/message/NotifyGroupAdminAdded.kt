/*
 * Passes an added admin's member id to the onGroupRemoved callback of each listener registered for
 * the event's group.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbGroup

internal suspend fun notifyGroupAdminAdded(event: PbGroup.GroupAddAdminQueryEvent) {
    ConversationMessageProcessor.getInstance().getGroupListeners(event.gid)?.forEach { listener ->
        listener.onGroupRemoved(event.mem.id)
    }
}
