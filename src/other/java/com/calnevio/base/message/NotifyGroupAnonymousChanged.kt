/*
 * Sends a group's new anonymous value to every UI listener registered under the event's group id.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal fun NotifyGroupAnonymousChanged(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupModifyInfoQueryEvent,
    anonymous: Long
) {
    // A null proxy or a null listener list turns this into a no-op.
    val listeners =
        proxy?.getGroupListeners(event.gid)
    listeners?.forEach {
        it.onAnonymousChanged(anonymous)
    }
}
