/*
 * Collects a chat message unless the chat is a group flagged by isGroupMemberHelp and the member
 * record for message.uid lacks root or admin rank; in that case only a toast is shown. The work is
 * handed to a CollectMessageTask on the unbounded executor rather than run in the calling
 * coroutine.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.message.task.CollectMessageTask
import com.calnevio.conversation.R
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.UiUtil

internal suspend fun collectMessageTask(isGroup: Boolean, conversationId: Long, message: MessageContent) {
    val member = if (isGroup) {
        GroupMemberCache.instance.getGroupMembers(
            conversationId,
            longArrayOf(message.uid)
        )[message.uid]
    } else {
        null
    }
    val groupInfo = if (isGroup) {
        GroupCache.instance.getOrFetch(conversationId)
    } else {
        null
    }
    // Isolated groups only let owners and admins collect messages
    if (isGroup && groupInfo?.isGroupMemberHelp() == true && !GroupMemberType.isRootOrAdmin(member?.admin ?: 0)) {
        UiUtil.instance.showToast(R.string.group_isolate_can_not_collect)
    } else {
        AsyncTaskExecutors.instance.unboundedExecutor.execute(
            CollectMessageTask(
                message,
                isGroup,
                if (isGroup) groupInfo?.groupName ?: "" else null,
                if (isGroup) conversationId else null
            )
        )
    }
}
