/*
 * Reports an admin IFlags on/off change to every listener of the event's group, passing isPrimary
 * unchanged as the state.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal suspend fun IConversationProxy<ConversationUiListener>?.notifyGroupIFlagsOnOffSecondary(
    event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent,
    isPrimary: Boolean
) {
    // Does nothing when the proxy or the gid's listener list is null.
    this?.getGroupListeners(event.gid)?.forEach { listener ->
        listener.onGroupStateChanged(isPrimary)
    }
}
