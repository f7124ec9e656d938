/*
 * Pairs a chat group with a mutable edit flag, false by default.
 */
package com.dorlarix.basic.bean.serialize

import com.dorlarix.im.PbChatGroup

data class MessageGroupWrapper(
    var isEdit: Boolean = false,
    val chatGroup: PbChatGroup.ChatGroup
)
