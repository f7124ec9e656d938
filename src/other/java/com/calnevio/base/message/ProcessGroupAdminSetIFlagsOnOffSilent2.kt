/*
 * Passes the on flag to onTopChanged on each proxy listener for the event's group; a null proxy or
 * listener list does nothing.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

fun processGroupAdminSetIFlagsOnOffSilent2(
    iProxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent?,
    on: Boolean
) {
    // event is dereferenced only when iProxy is non-null, so a null event is tolerated only
    // alongside a null proxy.
    iProxy?.getGroupListeners(event!!.gid)?.let { listeners ->
        for (g in listeners) {
            g.onTopChanged(on)
        }
    }
}
