/*
 * Posts a group-user deletion-list query to the listGroupLeaveUsers endpoint and hands back the
 * raw Retrofit response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

/**
 * 查询用户是否在群黑名单中
 *
 * @param request 查询请求参数
 * @return Response<PbGroupEx.GroupUserDelInfoListQueryResponse> 返回查询响应结果
 */
internal suspend fun queryUserIsInGroupBlack(request: PbGroupEx.GroupUserDelInfoListQuery) : Response<PbGroupEx.GroupUserDelInfoListQueryResponse> {
    // Callers must check the response status themselves, because nothing here unwraps or validates
    // the body.
    return BatRetrofitClient.instance.getService()
        .listGroupLeaveUsers(
            request.toRequestBody()
        )
}
