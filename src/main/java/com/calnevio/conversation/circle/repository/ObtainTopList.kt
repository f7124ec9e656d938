/*
 * Fetches the circle top list; it is a suspend call, and an HTTP error status comes back inside
 * the Response instead of being thrown.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun obtainTopList(request: PbGroupCircle.GroupCircleTopListQuery): Response<PbGroupCircle.GroupCircleTopListQueryResponse> {
    return CircleRetrofitClient.apiMain.listCircleTop(
        request.toRequestBody()
    )
}
