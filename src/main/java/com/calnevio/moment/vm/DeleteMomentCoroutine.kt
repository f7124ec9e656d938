/*
 * Deletes the moment by its id and, if disposeSimpleResult accepts the response, posts
 * ("deleteMoment", bean) to accuseLiveData on the main thread.
 */
package com.calnevio.moment.vm

import com.calnevio.base.model.bean.serialize.MomentBean

internal suspend fun MomentVM.deleteMomentCoroutine(bean: MomentBean) {
    val response = momentRepo.deleteMoments(listOf(bean.id))
    if (disposeSimpleResult(response)) {
        switchMainThread {
            accuseLiveData.postValue(Pair("deleteMoment", bean))
        }
    }
}
