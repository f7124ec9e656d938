/*
 * Renames a group through updateGroupInfo with a NAME event, and skips the request when the name
 * is unchanged.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP

suspend fun GroupMembersViewModel.setGroupInfoName(newName: String, oldName: String, gid: Long) {
    if (newName == oldName) {
        return
    }
    // A non-null result is passed to sendViewError; a null result leads to no call.
    getGroupRepositoryOf().updateGroupInfo(
        UGP(
            gid,
            GroupInfoEventType.NAME,
            newName
        )
    )?.let { sendViewError(it) }
}
