/*
 * Passes the anonymous value to onGroupMemberAdded on each listener registered for the event's
 * group.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

suspend fun processGroupModifyInfoEventMetaImp(
    proxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupModifyInfoQueryEvent,
    anonymous: Long
) {
    // A null proxy or a null listener lookup skips notification without error.
    proxy?.getGroupListeners(event.gid)?.forEach {
        it.onGroupMemberAdded(anonymous)
    }
}
