/*
 * Sends a user online-info query through the shared Retrofit service client and returns the
 * unprocessed response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbUserEx
import retrofit2.Response

/**
 * 查询用户在线状态
 *
 * @param msg 查询请求参数
 * @return Response<PbUserEx.UserOnlineRoughInfosQueryResponse> 返回查询响应结果
 */
internal suspend fun queryUsersActive(msg: PbUserEx.UserOnlineRoughInfosQuery): Response<PbUserEx.UserOnlineRoughInfosQueryResponse> {
    // Being suspend, this must run inside a coroutine, and HTTP error statuses arrive inside the
    // returned Response.
    return BatRetrofitClient.instance.getService().getUserOnlineRoughInfos(
        msg.toRequestBody()
    )
}
