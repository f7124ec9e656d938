/*
 * Takes a builder for a per-user silence request, builds it, and posts it to the
 * setAdminSilentUser endpoint, returning the raw response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 设置群组成员禁言
 *
 * @param response 请求构建器，发送前构建为请求
 * @return Response<PbGroup.GroupAdminSilentUserQueryResponse> 返回响应结果
 */
internal suspend fun setGroupMemberBanSpeak(response: PbGroup.GroupAdminSilentUserQuery.Builder): Response<PbGroup.GroupAdminSilentUserQueryResponse> {
    // The builder is built at call time, so later edits to it do not reach this request.
    return BatRetrofitClient.instance.getService()
        .setAdminSilentUser(
            response.build().toRequestBody()
        )
}
