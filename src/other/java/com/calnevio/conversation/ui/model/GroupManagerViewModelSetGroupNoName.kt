/*
 * Switches a group's anonymous setting through the repository. A 200 reply whose body has n above
 * zero updates the local group database, runs setGroupNoNameOnMain on the main thread and posts
 * success. Any other reply posts failure with a ViewError built from the reply's code and error.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.model.bean.serialize.GroupInfoEventType
import com.calnevio.base.model.bean.serialize.UGP
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.viewmodel.ViewError
import com.blankj.utilcode.util.TimeUtils
import kotlin.jvm.internal.Ref

internal suspend fun GroupManagerViewModel.setGroupNoNameSuspend(isOpen: Boolean, gid: Long) {
    // Opening sends the current time, closing sends 0
    val time = Ref.LongRef()
    if (isOpen) {
        time.element = TimeUtils.getNowMills()
    }
    val response = repository.obtainGroupAdminInfoModify(
        UGP(gid, GroupInfoEventType.ANONYMOUS, n = time.element)
    )
    if (response.code == 200 && response.body != null && response.body.n > 0) {
        GroupDbHelper.instance.updateGroupAnonymous(gid, time.element)
        switchMainThread {
            setGroupNoNameOnMain(gid, time)
        }
        // The Triple holds the success flag, the requested state, and an error that is null on
        // success.
        groupNoNameLiveData.postValue(Triple(true, isOpen, null))
    } else {
        groupNoNameLiveData.postValue(Triple(false, isOpen, ViewError(response.code, response.error)))
    }
}
