/*
 * Sends a say-hi status to the repository and, when accepted, updates the say-hi count and posts
 * position and status on the main thread.
 */
package com.calnevio.moment.vm

import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.dorlarix.im.PbMoment

suspend fun MomentVM.sayHiDisposeCoroutine(
    bean: SayHiBean?,
    status: PbMoment.MomentCallStatus,
    position: Int
) {
    // A null bean is sent with id 0.
    val id = bean?.id ?: 0L
    val response = momentRepo.disposeSayHi(id, status)
    if (disposeSimpleResult(response, true)) {
        switchMainThread {
            // UN_USE_CALL sets the count to zero; others refresh it.
            if (status == PbMoment.MomentCallStatus.UN_USE_CALL) {
                BroadcastManager.instance.updateSayHiCount(0)
            } else {
                BroadcastManager.instance.refreshSayHiCount()
            }
            sayHiCallLiveData.postValue(Pair(position, status))
        }
    }
}
