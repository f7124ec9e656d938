/*
 * Creates a group by finishing the caller's query builder and sending the result to createGroup.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 *Description: 创建群
 */
internal suspend fun createGroupCall(request: PbGroup.GroupCreateQuery.Builder): Response<PbGroup.GroupCreateQueryResponse> {
    // build() runs here, so whatever the builder holds at the moment of the call is what gets
    // sent.
    return BatRetrofitClient.getApiMain().createGroup(request.build().toRequestBody())
}
