/*
 * Queries a user's circle info through getUserCircleInfo; callers must check isSuccessful and
 * handle a null body themselves.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun obtainUserCircleInfo(request: PbGroupCircle.UserCircleInfoQuery): Response<PbGroupCircle.UserCircleInfoQueryResponse> {
    return CircleRetrofitClient.apiMain.getUserCircleInfo(request.toRequestBody())
}
