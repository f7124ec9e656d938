/*
 * Title and content of a system message, bound by MsgItemSys.
 */
package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

data class MsgSys(
        val title: String,
        val content: String
) : MsgParentPayload()
