/*
 * Wraps one suspend call that sends a group query to addGroupMiniList and returns the raw Retrofit
 * response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 *Description: 添加群组到联系人列表
 */
internal suspend fun addGroupContactsListCall(request: PbGroup.GroupMiniAddToListQuery): Response<PbGroup.GroupMiniAddToListQueryResponse> {
    // The response is returned unchecked, so callers must test success and the body themselves.
    return BatRetrofitClient.getApiMain().addGroupMiniList(request.toRequestBody())
}
