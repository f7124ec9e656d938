/*
 * Carries one message as nullable, mutable fields; SystemMessageItem reads mt, mm and mc to decide
 * what to display.
 */
package com.fennenex.lib_ganghood.ui.messageItem

import com.fennenex.lib_ganghood.tools.Mid
import com.google.protobuf.ByteString

data class GHCharMessage(
    var mid: Mid? = null,  // 消息标识
    var sid: Int? = null,
    var os: Int? = null,
    var mt: Int? = null,  // 消息类型
    var mm: ByteString? = null, // 事件编号
    var mc: ByteString? = null  // 消息内容
)
