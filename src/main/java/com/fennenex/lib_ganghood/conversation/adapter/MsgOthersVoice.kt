/*
 * Payload holding a duration, a local path and a URL, defaulting to zero and empty strings.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

data class MsgOthersVoice(
        var duration: Int = 0,
        var local: String = "",
        var url: String = "") : MsgParentPayload()
