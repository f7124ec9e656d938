/*
 * Sends a query that renames a group member to setGroupMemberName, using the service from
 * BatRetrofitClient.getApiMain().
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 *Description: 设置群成员备注名
 */
internal suspend fun applyGroupRemarksNameCall(data: PbGroup.GroupModifyMemberNameQuery): Response<PbGroup.GroupModifyMemberNameQueryResponse> {
    // HTTP errors come back in the Response and are not thrown, so callers must check them.
    return BatRetrofitClient.getApiMain().setGroupMemberName(data.toRequestBody())
}
