/*
 * Extension on GroupMembersViewModel that sends a group name update unless the name is unchanged,
 * passing any returned error to postViewError.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.model.bean.serialize.UGP

internal suspend fun GroupMembersViewModel.setGroupInfoName(newName: String,
                                                            oldName: String, gid: Long) {
    if (newName == oldName) return

    val e = groupRepository
        .updateGroupInfo(UGP(gid, GroupInfoEventType.NAME, newName))

    e?.let { postViewError(it) }
}
