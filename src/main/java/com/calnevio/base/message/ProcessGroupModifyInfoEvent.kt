/*
 * Forwards a group name change to every UI listener the proxy holds for the event's group; a null
 * proxy or listener list does nothing.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

fun processGroupModifyInfoEvent(
    iProxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupModifyInfoQueryEvent?,
    name: String
) {
    // event is dereferenced only when iProxy is non-null, and !! throws if it is then null.
    iProxy?.getGroupListeners(event!!.gid)?.let { listeners ->
        for (l in listeners) {
            l.onGroupNameChanged(name)
        }
    }
}
