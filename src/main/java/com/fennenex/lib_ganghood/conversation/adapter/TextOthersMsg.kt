/*
 * Payload for another user's text message; appoint supplies the mentions highlighted when the row
 * binds.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload
import com.fennenex.lib_ganghood.conversation.bean.NAtCollection

data class TextOthersMsg(
    val content: String,
    var appoint: NAtCollection? = null
) : MsgParentPayload()
