/*
 * Starts one online-status query per batch of uids in the receiver scope and adds each pending
 * Deferred to the caller's list, leaving awaiting to the caller.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.addOnlineQueries(
    arrayList: List<List<Long>>,
    deferredList: MutableList<Deferred<ApiResponse<PbUser.UserOnlineInfosQueryResponse>>>
) {
    for (array in arrayList) {
        // Empty batches send no query, so the list can hold fewer entries than arrayList.
        if (array.isNotEmpty()) {
            // The async body runs later, so errors from the query itself are not raised inside
            // this block.
            tryLogOnly {
                deferredList.add(async {
                    val repo = ContactQuerier.getContactRepositoryOf(ContactQuerier)
                    repo.queryUsersOnlineInfo(array)
                })
            }
        }
    }
}
