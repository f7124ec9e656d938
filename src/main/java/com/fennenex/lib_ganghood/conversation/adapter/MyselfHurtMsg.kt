package com.fennenex.lib_ganghood.conversation.adapter

import com.fennenex.lib_ganghood.conversation.bean.MsgParentPayload

// region 自己拳击消息数据
data class MyselfHurtMsg(val content: String) : MsgParentPayload()
// endregion
