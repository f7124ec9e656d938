/*
 * Passes the event's own silent value to every listener registered under the event's group id,
 * through onSilent.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal fun NotifyGroupUserSilent(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSilentUserQueryEvent
) {
    // The flag comes from event.silent rather than from a separate parameter.
    val listeners =
        proxy?.getGroupListeners(event.gid)
    listeners?.forEach {
        it.onSilent(event.silent)
    }

}
