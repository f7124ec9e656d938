/*
 * Starts one user-info query per batch of uids in the receiver scope and adds each pending
 * Deferred, holding the response and a uid-keyed extension map, to the caller's list without
 * awaiting it.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.addUsersInfoQueries(
    arrayList: List<List<Long>>,
    deferredList: MutableList<Deferred<Pair<ApiResponse<PbUser.UserInfoQueryResponse>, Map<Long, UserInfoExtend>>>>,
    isCS: Boolean
) {
    for (array in arrayList) {
        // Empty batches are skipped, so no request goes out for them.
        if (array.isNotEmpty()) {
            tryLogOnly {
                deferredList.add(async {
                    val repo = ContactQuerier.getContactRepositoryOf(ContactQuerier)
                    // Requests a reduced field set, passes isCS through as cleanSubReq, and
                    // spreads the batch into the vararg uids.
                    repo.queryUsersInfo(
                        queryAllFields = false,
                        cleanSubReq = isCS,
                        uids = *array.toLongArray()
                    )
                })
            }
        }
    }
}
