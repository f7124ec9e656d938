/*
 * Starts one async role query per non-empty batch of group ids and collects the resulting
 * Deferreds in the caller's list.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.queryDisableRolesAsync(
    arrayList: List<List<Long>>,
    deferredList: MutableList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>,
) {
    arrayList.forEach { list ->
        if (list.isEmpty()) {
            return@forEach
        }
        deferredList.add(element = async { queryDisableRoles(list = list) })
    }
}
