/*
 * Converts a removal query into a request body and sends it to the service's leaveGroupRemove
 * call, returning the raw response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

suspend fun GroupRepository.removeGroupRestrictedMember(request: PbGroupEx.GroupUserDelRemoveQuery):Response<PbGroupEx.GroupUserDelRemoveQueryResponse>{
    return  BatRetrofitClient.instance.service.leaveGroupRemove(toRequestBody(request))
}
