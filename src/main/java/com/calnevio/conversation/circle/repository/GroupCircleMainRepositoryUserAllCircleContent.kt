/*
 * Loads every circle item tied to a user by posting the query to the circle API.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 获取用户相关的内容
 */
suspend fun GroupCircleMainRepository.userAllCircleContent(request: PbGroupCircle.UserGroupCricleAllListQuery): Response<PbGroupCircle.UserGroupCricleAllListQueryResponse> {
    // The Response comes back untouched, so the caller handles empty or failed results.
    return CircleRetrofitClient.instance.getApi().listUserCircleAll(request.toRequestBody()  )
}
