/*
 * A suspending call that sends a group join application query to the main API's
 * listGroupJoinApplies endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
邀请好友进群，需要审核
 */
internal suspend fun inviteFriendsInGroupApply(build: PbGroup.GroupJoinApplyQuery.Builder) : Response<PbGroup.GroupJoinApplyQueryResponse> {
    // Callers pass an unfinished builder, and it is built here just before serialization.
    return BatRetrofitClient.getApiMain().listGroupJoinApplies(build.build().toRequestBody())
}
