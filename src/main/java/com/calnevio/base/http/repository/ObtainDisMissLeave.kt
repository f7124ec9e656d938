/*
 * A suspending call that sends a dismiss-or-leave group query to the main API's dismissLeaveGroup
 * endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
解散群聊
 */
internal suspend fun obtainDisMissLeave(request: PbGroup.GroupDismissLeaveQuery) : Response<PbGroup.GroupDismissLeaveQueryResponse> {
    // This call expects an already built message, unlike the wrappers that take a builder.
    return BatRetrofitClient.getApiMain().dismissLeaveGroup(request.toRequestBody())
}
