/*
 * Fans out the by-disable role query by starting one async fetch per batch in arrayList and adding
 * its Deferred to the caller's deferredList.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class QueryGroupListRolesLoop(
    private val arrayList: List<List<Long>>,
    private val deferredList: MutableList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>
) {
    fun start(scope: CoroutineScope) {
        arrayList.forEach {
            // Empty batches are skipped, so deferredList can gain fewer entries than arrayList has
            // batches.
            if (it.isNotEmpty()) {
                // async starts at once by default, so batches run concurrently and start returns
                // before any finishes.
                deferredList.add(scope.async {
                    QueryGroupListRolesAsync(it).fetch()
                })
            }
        }
    }
}
