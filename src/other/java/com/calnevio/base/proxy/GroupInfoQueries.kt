/*
 * Starts one async info query per non-empty batch of group ids and, when count is set, one
 * member-count query over all gids. Both kinds of Deferred go back to the caller through
 * deferredList and the ObjectRef.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbGroup

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.queryGroupInfosAsync(
    arrayList: List<List<Long>>,
    count: Boolean,
    deferredList: MutableList<Deferred<ApiResponse<PbGroup.GroupInfosQueryResponse>>>,
    deferredCount: Ref.ObjectRef<Deferred<Map<Long, Int>?>?>,
    gids: LongArray,
) {
    arrayList.forEach { list ->
        if (list.isEmpty()) {
            return@forEach
        }
        tryLogOnly {
            deferredList.add(element = async { queryGroupInfos(list = list) })
        }
    }
    // When count is false, deferredCount.element keeps whatever value the caller gave it.
    if (count) {
        tryLogOnly {
            deferredCount.element = async { queryGroupCounts(gids = gids) }
        }
    }
}
