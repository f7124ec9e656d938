/*
 * Submits a group-wide silence request to the silentGroup endpoint and returns the server's raw
 * Retrofit response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 设置群组是否被禁言
 *
 * @param request 请求参数
 * @return Response<PbGroup.GroupAdminSilentGroupQueryResponse> 返回响应结果
 */
internal suspend fun setGroupIsBannedSpeak(request: PbGroup.GroupAdminSilentGroupQuery): Response<PbGroup.GroupAdminSilentGroupQueryResponse> {
    // The request is converted with toRequestBody just before the suspend call, and nothing is
    // retried.
    return BatRetrofitClient.instance.getService()
        .silentGroup(
            request.toRequestBody()
        )
}
