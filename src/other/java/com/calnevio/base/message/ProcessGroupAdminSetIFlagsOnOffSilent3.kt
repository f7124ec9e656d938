/*
 * Passes the on flag to onTopChanged on every listener the proxy returns for the event's gid, or
 * does nothing when none exist.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.im.PbGroup

fun processGroupAdminSetIFlagsOnOffSilent3(
    iProxy: IConversationProxy<ConversationUiListener>?,
    event: PbGroup.GroupAdminSetIFlagsOnOffQueryEvent?,
    on: Boolean
) {
    // A non-null iProxy requires a non-null event, since !! throws otherwise.
    iProxy?.getGroupListeners(event!!.gid)?.let { listeners ->
        for (g in listeners) {
            g.onTopChanged(on)
        }
    }
}
