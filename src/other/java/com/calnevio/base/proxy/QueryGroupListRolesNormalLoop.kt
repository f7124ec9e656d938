/*
 * Starts one concurrent plain role query per non-empty batch in arrayNormalList and appends each
 * Deferred to deferredNormalList for the caller to await.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class QueryGroupListRolesNormalLoop(
    private val arrayNormalList: List<List<Long>>,
    private val deferredNormalList: MutableList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>
) {
    fun start(scope: CoroutineScope) {
        arrayNormalList.forEach {
            // Batches with no ids start no request and add no Deferred.
            if (it.isNotEmpty()) {
                // start does not suspend, and results arrive only when the caller awaits these
                // Deferreds.
                deferredNormalList.add(scope.async {
                    QueryGroupListRolesNormalAsync(it).fetch()
                })
            }
        }
    }
}
