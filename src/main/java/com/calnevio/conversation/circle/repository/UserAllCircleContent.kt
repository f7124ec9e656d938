/*
 * Lists a user's circle content through listUserCircleAll and returns the raw Response, whose body
 * is null when the call fails.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun userAllCircleContent(request: PbGroupCircle.UserGroupCricleAllListQuery): Response<PbGroupCircle.UserGroupCricleAllListQueryResponse> {
    return CircleRetrofitClient.apiMain.listUserCircleAll(request.toRequestBody())
}
