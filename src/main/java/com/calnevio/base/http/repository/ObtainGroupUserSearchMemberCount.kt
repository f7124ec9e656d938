/*
 * Asks countGroupMembers for a member count; an HTTP error status arrives inside the returned
 * Response, while network failures propagate as exceptions.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

internal suspend fun obtainGroupUserSearchMemberCount(request: PbGroup.GroupMembersCountQuery)
        : Response<PbGroup.GroupMembersCountQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return countGroupMembers(request.toRequestBody())
    }
}
