/*
 * Launches a QueryGroupRolesAsync fetch in the scope for each non-empty id batch and collects the
 * resulting Deferreds in the caller's deferredList.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class QueryGroupRolesLoop(
    private val arrayList: List<List<Long>>,
    private val deferredList: MutableList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>
) {
    fun start(scope: CoroutineScope) {
        arrayList.forEach {
            // An empty batch yields no request, so the list may be shorter than arrayList.
            if (it.isNotEmpty()) {
                // Each Deferred belongs to the given scope, so cancelling that scope cancels the
                // pending fetches.
                deferredList.add(scope.async {
                    QueryGroupRolesAsync(it).fetch()
                })
            }
        }
    }
}
