/*
 * Launches one concurrent grade query per uid in the receiver scope and appends each pending
 * Deferred to the caller's list; nothing is awaited here.
 */
package com.calnevio.base.proxy

import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.addGradesRegionQueries(
    uids: LongArray,
    deferredList: MutableList<Deferred<Pair<Long, ApiResponse<PbUserEx.UserPubInfoQueryResponse>>>>
) {
    uids.forEach { uid ->
        deferredList.add(
            async {
                val repo = ContactQuerier.getContactRepositoryOf(ContactQuerier)
                // Tagging each result with its uid lets the caller match responses after awaiting.
                uid to repo.queryUserGrade(uid)
            }
        )
    }
}
