/*
 * Turns a join-application notice into a one-item GroupApplyBean list and passes it to
 * invokeDisposeGroupApply, along with the given status, position and blacklist flag.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.cache.UserCache
import com.dorlarix.im.PbGroup

internal suspend fun GroupMembersViewModel.disposeGroupApplyGroupNotify(bean: GMJoinApplyMeta, gid: Long, status: PbGroup.GroupApplyStatus, position: Int, isBlack: Boolean) {
    // The executor id fills the bean's uid and executeUid, and also the call's uid. When get2
    // returns null, the nickname and avatar become empty strings.
    val executor=UserCache.get2(bean.executor.id)
    val executorNickname=executor?.nickname?:""
    val executedAvatar=executor?.avatar?:""
    invokeDisposeGroupApply(gid = gid, uid = bean.executor.id,
        beans = arrayOf(
            GroupApplyBean( id = bean.group.id,uid = bean.executor.id, groupName = bean.group.name,
            nickName = executorNickname,executeUid = bean.executor.id,avatarUrl = executedAvatar)
        ).toList(),
        disposeStatus = status, position = position, blacklist = isBlack)
}
