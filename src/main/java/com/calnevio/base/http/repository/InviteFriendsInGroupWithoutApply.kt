/*
 * A suspending call that sends a group join query, with no approval step, to the main API's
 * joinGroup endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
邀请好友进群，无需审核
 */
internal suspend fun inviteFriendsInGroupWithoutApply(build: PbGroup.GroupJoinQuery.Builder) : Response<PbGroup.GroupJoinQueryResponse> {
    // Builds the query from the caller's builder and returns the Response without checking it.
    return BatRetrofitClient.getApiMain().joinGroup(build.build().toRequestBody())
}
