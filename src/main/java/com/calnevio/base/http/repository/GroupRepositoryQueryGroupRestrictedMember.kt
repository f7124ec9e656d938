/*
 * Sends the group user deletion info list query to listGroupLeaveUsers and returns the Retrofit
 * response for the caller to check.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

internal suspend fun GroupRepository.queryGroupRestrictedMember(request: PbGroupEx.GroupUserDelInfoListQuery):
        Response<PbGroupEx.GroupUserDelInfoListQueryResponse> =
    BatRetrofitClient.instance.service.listGroupLeaveUsers(request.toRequestBody())
