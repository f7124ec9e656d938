/*
 * Turns a join-apply notice into a single GroupApplyBean, filling the applicant's nickname and
 * avatar from the user cache. It then passes that bean, with the chosen status, list position and
 * black flag, to the view model's dispose call.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GMJoinApplyMeta
import com.calnevio.base.cache.UserCache
import com.calnevio.base.model.bean.serialize.GroupApplyBean
import com.dorlarix.im.PbGroup

private suspend fun disposeGroupApplyGroupNotifyTask(
    bean: GMJoinApplyMeta,
    viewModel: GroupMembersViewModel,
    gid: Long,
    status: PbGroup.GroupApplyStatus,
    position: Int,
    isBlack: Boolean
) {
    // On a cache miss, orEmpty turns the nickname and avatar into empty strings.
    val table2 = UserCache.instance[bean.executor.id]

    // The executor's id fills both applicantId and executedId in the bean.
    viewModel.callDisposeGroupApply(
        gid,
        bean.executor.id,
        listOf(
            GroupApplyBean(
                groupId = bean.group.id,
                applicantId = bean.executor.id,
                executedId = bean.executor.id,
                groupName = bean.group.name,
                applicantNickname = table2?.nickname.orEmpty(),
                applicantAvatar = table2?.avatar.orEmpty(),
            )
        ),
        status, position, isBlack
    )

}
