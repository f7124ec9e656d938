/*
 * Serializes a PbGroupEx GroupUserDelModifyQuery, suspends on BatRetrofitClient's
 * modifyGroupLeave, and returns the Response unchanged for callers to inspect.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

suspend fun groupLeaveModify(request : PbGroupEx.GroupUserDelModifyQuery): Response<PbGroupEx.GroupUserDelModifyQueryResponse> =
    BatRetrofitClient.getService().modifyGroupLeave(request.toRequestBody())
