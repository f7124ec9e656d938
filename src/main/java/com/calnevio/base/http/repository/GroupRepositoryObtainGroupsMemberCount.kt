package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 获取多个群的群人数
 * @param request GroupMembersCountQuery
 * @return Response<GroupMembersCountQueryResponse>
 */
internal suspend fun GroupRepository.obtainGroupsMemberCount(request: PbGroup.GroupMembersCountQuery):
        Response<PbGroup.GroupMembersCountQueryResponse> =
    BatRetrofitClient.instance.service.countGroupMembers(request.toRequestBody())
