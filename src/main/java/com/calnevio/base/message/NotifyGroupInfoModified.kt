/*
 * Pushes a group name to each listener of the event's group. The name comes from the caller, not
 * from the event.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

private suspend fun IConversationProxy<ConversationUiListener>?.notifyGroupInfoModified(
    event: PbGroup.GroupModifyInfoQueryEvent,
    name: String
) {
    this?.getGroupListeners(event.gid)?.forEach { listener ->
        listener.onGroupNameChanged(name)
    }
}
