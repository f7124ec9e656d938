/*
 * Starts the appoint flow for a message's sender: loads the sender's user record, picks a display
 * name and opens the activity's member selector with that single Appoint.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.dorlarix.basic.bean.serialize.Appoint
import com.dorlarix.basic.ext.isEmptyOrNull

private class ProcessAppointAction(
	private val message: MessageContent,
	private val conversationFragment: GroupConversationFragment
) {

	suspend fun invoke () {
		// A message without user data ends the flow here even if uid is set; otherwise the user is
		// fetched through UserCache.
		val userTable = if(message.user == null) null else UserCache.getOrLoad(message.uid)
		if (userTable == null) return
		val groupMemberBundle = GroupMemberCache.getGroupMemberBundle(
			conversationFragment.conversation.id,
			userTable.uid
		)
		// Isolated conversations get a masked nickname; otherwise the group show name is used
		// unless it is empty or null, in which case the nickname is used.
		val name: String? = if (conversationFragment.isIsolated()) {
			ConversationHelper.maskName(userTable.nickname)
		} else {
			if (isEmptyOrNull(groupMemberBundle?.showName)) userTable.nickname else groupMemberBundle?.showName
				?: ""
		}
		conversationFragment.requireConversationActivity().openSelectMembers(
			arrayOf(
				Appoint(
					name,
					userTable.uid,
					false
				)
			)
		)
	}

}
