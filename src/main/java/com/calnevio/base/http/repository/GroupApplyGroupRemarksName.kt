/*
 * Turns a GroupModifyMemberNameQuery into a request body and suspends on setGroupMemberName of
 * BatRetrofitClient's service, returning the Response without checking it.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun applyGroupRemarksName(request : PbGroup.GroupModifyMemberNameQuery): Response<PbGroup.GroupModifyMemberNameQueryResponse> =
    BatRetrofitClient.getService().setGroupMemberName(request.toRequestBody())
