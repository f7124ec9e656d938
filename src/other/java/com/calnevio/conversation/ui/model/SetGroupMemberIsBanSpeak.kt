/*
 * Bans or unbans a group member from speaking, and saves and posts the resulting end time only
 * when the server update succeeds.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes

internal suspend fun GroupManagerViewModel.setGroupMemberIsBanSpeak(
    banTimeDuration: Long,
    gid: Long,
    member: PbTypes.IdName
) {
    // Zero means no ban and is kept as is; otherwise the end is absolute, e.g. server time 1000
    // plus 60 gives 1060.
    var duration = 0L
    if (banTimeDuration != 0L) {
        duration = ServerSync.instance.serverTime + banTimeDuration
    }

    if (groupRepository.updateMemberBanSpeak(
            gid,
            duration,
            member
        ).disposeResult()
    ) {
        val memberId = member.id
        GroupDbHelper.instance.saveMemberBanTime(memberId, gid, duration)
        memberBanSpeakLiveData.postLiveDataValue(duration)
    }
}
