/*
 * Suspends while the group search query goes, as a request body, to searchGroups on the shared
 * BatRetrofitClient service, returning its Response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

internal suspend fun obtainGroupUserSearch(request: PbGroup.GroupSearchQuery)
        : Response<PbGroup.GroupSearchQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return searchGroups(request.toRequestBody())
    }
}
