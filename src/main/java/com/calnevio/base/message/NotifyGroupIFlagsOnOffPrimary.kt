/*
 * Reports an admin IFlags on/off change to every listener of the event's group, passing isPrimary
 * as the new state.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal suspend fun IConversationProxy<ConversationUiListener>?.notifyGroupIFlagsOnOffPrimary(
    event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent,
    isPrimary: Boolean
) {
    // A null proxy or a null listener list makes this a no-op.
    this?.getGroupListeners(event.gid)?.forEach { listener ->
        listener.onGroupStateChanged(isPrimary)
    }

}
