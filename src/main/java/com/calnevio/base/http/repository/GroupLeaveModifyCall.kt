/*
 * Sends a member's change to group leave settings to modifyGroupLeave, using a PbGroupEx query
 * rather than a PbGroup one.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

/**
Description: 群成员修改离群设置
 **/
internal suspend fun groupLeaveModifyCall(params: PbGroupEx.GroupUserDelModifyQuery): Response<PbGroupEx.GroupUserDelModifyQueryResponse> {
    // Failures come back in the Response and are not thrown, so the caller must check them.
    return BatRetrofitClient.getApiMain().modifyGroupLeave(params.toRequestBody())
}
