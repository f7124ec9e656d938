package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 查询群
 * @param request GroupSearchQuery
 */
internal suspend fun GroupRepository.obtainGroupUserSearch(request: PbGroup.GroupSearchQuery):
        Response<PbGroup.GroupSearchQueryResponse> =
    BatRetrofitClient.instance.service.searchGroups(request.toRequestBody())
