/*
 * A suspending call that sends a leave-group query to the main API.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
离开群聊
 */
internal suspend fun leaveGroupMember(request: PbGroup.GroupMemberLeaveQuery.Builder) : Response<PbGroup.GroupMemberLeaveQueryResponse> {
    // Takes a builder instead of a message and builds it just before serialization, then returns
    // the Response unchecked.
    return BatRetrofitClient.getApiMain().leaveGroupMember(request.build().toRequestBody())
}
