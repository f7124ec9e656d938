/*
 * Passes isBan to onGroupStateChanged on each listener registered for the event's group; no other
 * event field is read.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

suspend fun processGroupModifyInfoEventMetaImp(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupModifyInfoQueryEvent,
    isBan: Boolean
) {
    // A null proxy or lookup means no call.
    proxy?.getGroupListeners(event.gid)?.forEach {
        it.onGroupStateChanged(isBan)
    }
}
