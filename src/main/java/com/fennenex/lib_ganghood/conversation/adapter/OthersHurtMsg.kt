package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

// region 别人拳击消息数据
data class OthersHurtMsg( val content: String) : MsgParentPayload()
// endregion
