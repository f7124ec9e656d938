/*
 * Pairs a PbChatGroup.ChatGroup with a mutable edit flag that starts false.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbChatGroup

data class MessageGroupWrapper(
    var isEdit: Boolean = false, val chatGroup: PbChatGroup.ChatGroup
)
