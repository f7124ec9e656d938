/*
 * Asks the server which role the caller holds in a group, sending the protobuf query as a request
 * body.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * 用户是否在群中
 *
 * @return Response<{@link PbGroup.GroupMyRoleQueryResponse}>
 */
suspend fun isInGroup(
    request: PbGroup.GroupMyRoleQuery,
): Response<PbGroup.GroupMyRoleQueryResponse> {
    // The Retrofit Response is returned unchecked, so callers must inspect its status and body.
    return BatRetrofitClient.getApi().getGroupMyRole(request.toRequestBody())
}
