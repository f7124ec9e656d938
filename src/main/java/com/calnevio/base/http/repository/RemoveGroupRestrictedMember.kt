/*
 * Asks the leaveGroupRemove endpoint to act on a group-user deletion removal query and returns the
 * raw Retrofit response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

/**
 * 移除群限制成员
 *
 * @param request 请求参数
 * @return Response<PbGroupEx.GroupUserDelRemoveQueryResponse> 返回响应结果
 */
internal suspend fun removeGroupRestrictedMember(request: PbGroupEx.GroupUserDelRemoveQuery): Response<PbGroupEx.GroupUserDelRemoveQueryResponse> {
    // The result is not checked here, so callers decide what a failed status means.
    return BatRetrofitClient.instance.getService()
        .leaveGroupRemove(
            request.toRequestBody()
        )
}
