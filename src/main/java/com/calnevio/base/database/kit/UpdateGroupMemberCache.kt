package com.calnevio.base.database.kit

import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.message.ConversationMessageProcessor

internal fun updateGroupMemberCache(gid: Long, memDb: GroupMemberTable) {
    // Does nothing when gid has no listeners; otherwise each listener gets onGroupRemoved.
    ConversationMessageProcessor.getInstance().getGroupListeners(gid)
        ?.forEach { listener ->
            listener.onGroupRemoved(memDb.memberId)
        }
}
