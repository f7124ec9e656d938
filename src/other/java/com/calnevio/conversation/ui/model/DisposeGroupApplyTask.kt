/*
 * Builds one GroupApplyBean from an invite-apply notice, naming bean.executed as the applicant and
 * bean.executor as the executed side. It then hands that bean, with status, position and black
 * flag, to the view model's dispose call.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GMInviteApplyMeta
import com.calnevio.base.cache.UserCache
import com.calnevio.base.model.bean.serialize.GroupApplyBean
import com.dorlarix.im.PbGroup

private suspend fun disposeGroupApplyTask(
    bean: GMInviteApplyMeta,
    viewModel: GroupMembersViewModel,
    gid: Long,
    status: PbGroup.GroupApplyStatus,
    position: Int,
    isBlack: Boolean
) {
    // This is the cache lookup for the applicant, and a miss leaves the nickname and avatar empty.
    val table = UserCache.instance[bean.executed.id]
    // Only the executor's nickname is taken from this lookup, and it is empty on a miss.
    val table2 = UserCache.instance[bean.executor.id]

    viewModel.callDisposeGroupApply(
        gid,
        bean.executor.id,
        listOf(
            GroupApplyBean(
                groupId = bean.group.id,
                applicantId = bean.executed.id,
                executedId = bean.executor.id,
                groupName = bean.group.name,
                applicantNickname = table?.nickname.orEmpty(),
                applicantAvatar = table?.avatar.orEmpty(),
                executedNickname = table2?.nickname.orEmpty()
            )
        ),
        status, position, isBlack
    )

}
