/*
 * Sends the ban flag to each listener registered under the event's group id, through their
 * onTopChanged callback.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

internal fun NotifyGroupBanChanged(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupModifyInfoQueryEvent,
    isBan: Boolean
) {
    // Nothing is delivered when the proxy or the listener list is null.
    val listeners =
        proxy?.getGroupListeners(event.gid)
    listeners?.forEach {
        it.onTopChanged(isBan)
    }
}
