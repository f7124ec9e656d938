package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUserEx
import retrofit2.Response

/**
 * 获取用户信息
 * @param request UserPubInfoQuery
 * @return Response<UserPubInfoQueryResponse>
 */
internal suspend fun GroupRepository.obtainUserGradeInfo(request: PbUserEx.UserPubInfoQuery): Response<PbUserEx.UserPubInfoQueryResponse> =
    BatRetrofitClient.instance.service.getUserPubInfo(request.toRequestBody())
