/*
 * A suspending call that fetches the list of group join applications from the main API.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
群申请列表
 */
internal suspend fun obtainGroupApplyList(request: PbGroup.GroupJoinApplyListQuery) : Response<PbGroup.GroupJoinApplyListQueryResponse> {
    // The query arrives already built and is serialized directly, so callers check error statuses
    // on the returned Response.
    return BatRetrofitClient.getApiMain().getGroupApplyList(request.toRequestBody())
}
