/*
 * Converts a group search count query into a request body, calls searchGroupCount, and hands back
 * the Response without checking its status.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

internal suspend fun obtainGroupUserSearchCount(request: PbGroup.GroupSearchCountQuery)
        : Response<PbGroup.GroupSearchCountQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return searchGroupCount(request.toRequestBody())
    }
}
