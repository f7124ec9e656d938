/*
 * Sends a group-wide silent flag to each listener registered under the event's group id, through
 * onTopChanged.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal fun NotifyGroupSilent(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSilentGroupQueryEvent,
    isSilent: Boolean
) {
    // Nothing is sent when the proxy is null or the group has no listener list.
    val listeners =
        proxy?.getGroupListeners(event.gid)
    listeners?.forEach {
        it.onTopChanged(isSilent)
    }
}
