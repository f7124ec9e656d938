/*
 * Payload for a text message the current user sent; appoint holds optional mention data.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload
import com.fennenex.lib_ganghood.conversation.bean.NAtCollection

data class TextMyselfMsg(
    val content: String,
    var appoint: NAtCollection? = null
) : MsgParentPayload()
