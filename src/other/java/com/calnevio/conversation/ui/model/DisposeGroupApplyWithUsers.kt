/*
 * Turns an invite-application notice into a one-item GroupApplyBean list and passes it to
 * invokeDisposeGroupApply, along with the given status, position and blacklist flag.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.cache.UserCache
import com.dorlarix.im.PbGroup

internal suspend fun GroupMembersViewModel.disposeGroupApplyWithUsers(bean:GMInviteApplyMeta, gid: Long, status: PbGroup.GroupApplyStatus, position: Int, isBlack: Boolean) {
    // Two cache lookups: the executed user supplies uid, nickname and avatar, and the executor
    // supplies executeName and executeUid. A null lookup yields empty text.
    val executed=UserCache.get2(bean.executed.id)
    val executor=UserCache.get2(bean.executor.id)
    val executedNickname=executed?.nickname?:""
    val executedAvatar=executed?.avatar?:""
    val executorNickname=executor?.nickname?:""

    // The call's uid is the executor's id, while the bean's uid is the executed user's id.
    invokeDisposeGroupApply(gid = gid, uid = bean.executor.id,
        beans = arrayOf(GroupApplyBean( id = bean.group.id,uid = bean.executed.id, groupName = bean.group.name,
            nickName = executedNickname,executeName=executorNickname,executeUid = bean.executor.id,avatarUrl = executedAvatar)
        ).toList(),
        disposeStatus = status, position = position, blacklist = isBlack)
}
