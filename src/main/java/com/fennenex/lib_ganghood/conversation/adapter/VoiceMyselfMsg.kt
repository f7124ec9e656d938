/*
 * Payload for the user's own voice message: duration, local and url, defaulting to 0 and empty.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

data class VoiceMyselfMsg(
    var duration: Int = 0,
    var local: String = "",
    var url: String = ""
) : MsgParentPayload()
