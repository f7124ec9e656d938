/*
 * Turns anonymous mode for a group on or off. Enabling uses the current time in milliseconds as
 * the value and disabling uses 0. Success needs code 200 and a response body whose n is above 0.
 * Only then is the group cache updated and the group's listeners called, and the result is posted
 * to groupNoNameLiveData as (true, isOpen, null). Any other response posts false with a ViewError
 * built from the response code and error.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.message.ConversationMessageProcessor
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbGroup

internal suspend fun GroupManagerViewModel.setGroupNoName(
    isOpen: Boolean,
    gid: Long
) {
    val n = if (isOpen) {
        TimeUtils.getNowMills()
    } else {
        0L
    }
    val group = UGP(
        id = gid,
        t = GroupInfoEventType.ANONYMOUS,
        n = n
    )

    val modify: ApiResponse<PbGroup.GroupModifyInfoQueryResponse> =
        groupRepository.modifyGroupAdminInfo(group)

    if (modify.code == 200 && modify.body != null && modify.body!!.n > 0) {

        //成功后同步对应群缓存数据并通知群监听
        GroupCache.instance.updateAnonymous(gid, n)
        withMain {
            ConversationMessageProcessor.instance.getGroupListeners(gid)
                ?.forEach {
                    // Listeners receive the same n sent to the server, so they get 0 when
                    // anonymity is turned off.
                    it.onGroupMemberAdded(n)
                }
        }
        // modify success
        groupNoNameLiveData.postValue(Triple(true, isOpen, null))
    } else {
        // modify failed
        groupNoNameLiveData.postValue(
            Triple(
                false,
                isOpen,
                ViewError(modify.code, modify.error)
            )
        )
    }
}
