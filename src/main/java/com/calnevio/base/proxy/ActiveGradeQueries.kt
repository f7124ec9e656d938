/*
 * Starts one async active-grade query per group id in the receiver scope and appends each Deferred
 * to the caller's list for later awaiting.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbMoment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.queryActiveGradeAsync(
    gids: LongArray,
    deferredList: MutableList<Deferred<Pair<Long, ApiResponse<PbMoment.MomentGroupActiveGradeQueryResponse>>>>,
) {
    // The list order follows gids, and an empty array adds nothing.
    gids.forEach { gid ->
        deferredList.add(async { queryActiveGrade(gid = gid) })
    }
}
