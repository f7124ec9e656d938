/*
 * Passes isSilent to onGroupStateChanged on each listener for the event's group; the event
 * supplies only the group id.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

suspend fun processGroupSilentEvent(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSilentGroupQueryEvent,
    isSilent:Boolean
) {
    proxy?.getGroupListeners(event.gid)?.forEach {
        it.onGroupStateChanged(isSilent)
    }
}
