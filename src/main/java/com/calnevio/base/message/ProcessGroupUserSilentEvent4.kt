/*
 * Forwards the event's silent field to onGroupKicked on each listener of the event's group;
 * nothing happens when the proxy or the listener lookup is null.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

suspend fun processGroupUserSilentEvent(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSilentUserQueryEvent
) {
    proxy?.getGroupListeners(event.gid)?.forEach {
        it.onGroupKicked(event.silent)
    }
}
