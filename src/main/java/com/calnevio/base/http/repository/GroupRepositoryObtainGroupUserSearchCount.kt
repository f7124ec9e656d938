package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 查询群
 * @param request GroupSearchCountQuery
 */
internal suspend fun GroupRepository.obtainGroupUserSearchCount(request: PbGroup.GroupSearchCountQuery):
        Response<PbGroup.GroupSearchCountQueryResponse> =
    BatRetrofitClient.instance.service.searchGroupCount(request.toRequestBody())
