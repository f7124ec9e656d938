/*
 * Pairs a user with message content as one multi-type list row.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ForwardChatRecordBean(
    val user: UserTable?,
    val msgContent: MessageContent?,
    val isMemberProtect: Boolean = false,
    var headStr: String = ""
): MultiItemEntity {
    override val itemType: Int get() {
        // The message type, or 0 without content.
        return msgContent?.type ?: 0
    }

}
