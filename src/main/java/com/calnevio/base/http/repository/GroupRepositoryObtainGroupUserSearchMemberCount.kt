/*
 * Converts the group-members count query with toRequestBody, posts it through the shared
 * BatRetrofitClient service's countGroupMembers call, and returns the raw response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

internal suspend fun GroupRepository.obtainGroupUserSearchMemberCount(request: PbGroup.GroupMembersCountQuery):
        Response<PbGroup.GroupMembersCountQueryResponse> =
    BatRetrofitClient.instance.service.countGroupMembers(request.toRequestBody())
