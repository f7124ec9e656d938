package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 查询我的群上限值
 * @param request GroupMyCountOfCapQuery
 * @return Response<GroupMyCountOfCapQueryResponse>
 */
internal suspend fun GroupRepository.queryGroupMyCountOfCap(request: PbGroup.GroupMyCountOfCapQuery): Response<PbGroup.GroupMyCountOfCapQueryResponse> =
    BatRetrofitClient.instance.service.getGroupMyCountOfCap(request.toRequestBody())
