package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache

/**
 * Shows nothing when the message has no user or no cached user is found.
 */
internal suspend fun GroupConversationFragment.processReward(message: MessageContent) {
    // The cached user is only looked up when the message carries a user.
    val user = message.user?.let { UserCache.getCached(message.uid) } ?: return
    // The member may be null and is passed on as loaded.
    val member = GroupMemberCache.getGroupMemberBundle(conversation.id, user.uid)
    showRewardDialog(user, member)
}
