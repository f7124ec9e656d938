/*
 * Builds a group join-application query from the caller's builder and posts it to
 * listGroupJoinApplies.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
Description: 邀请好友入群申请
 **/
internal suspend fun inviteFriendsInGroupApplyCall(builder: PbGroup.GroupJoinApplyQuery.Builder): Response<PbGroup.GroupJoinApplyQueryResponse> {
    // The builder is built right before the request body is made, so changes made to it after the
    // call have no effect on the request.
    return BatRetrofitClient.getApiMain().listGroupJoinApplies(builder.build().toRequestBody())
}
