/*
 * Fetches member info with a GroupMemberInfoQuery via BatRetrofitClient; the message becomes the
 * body through toRequestBody before the service call.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupOneMembersInfo(request: PbGroup.GroupMemberInfoQuery):Response<PbGroup.GroupMemberInfoQueryResponse> {
    return BatRetrofitClient.instance.getService().getGroupMemberInfo(request.toRequestBody())
}
