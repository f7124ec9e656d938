/*
 * Adds an Appoint for the message's sender to the conversation activity and chooses the name it
 * carries. The method returns without doing anything when the message has no user or the cache has
 * no entry for that user.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.ConversationHelper

internal suspend fun GroupConversationFragment.processAppoint(message: MessageContent) {
    // The cached user is only looked up when the message carries a user.
    val user = message.user?.let { UserCache.getCached(message.uid) } ?: return
    val member = GroupMemberCache.getGroupMemberBundle(conversation.id, user.uid)
    // When the group's isGroupMemberHelp is true, the nickname is masked. Otherwise the group
    // showName is used, falling back to the nickname when it is blank or the member is missing.
    val name = if (getGroupInfo()?.isGroupMemberHelp() == true) {
        ConversationHelper.maskName(user.nickname)
    } else {
        if (member?.showName.isNullOrBlank()) {
            user.nickname
        } else {
            member?.showName ?: ""
        }
    }
    requireConversationActivity().insertAppoint(arrayOf(Appoint(name, user.uid, false)), false)
}
