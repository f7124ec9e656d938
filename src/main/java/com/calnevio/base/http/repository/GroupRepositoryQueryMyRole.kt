/*
 * Wraps a my-role query as a request body and sends it to the shared service's getGroupMyRole
 * call, returning the raw response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun GroupRepository.queryMyRole(request:PbGroup.GroupMyRoleQuery):Response<PbGroup.GroupMyRoleQueryResponse>{
    return  BatRetrofitClient.instance.service.getGroupMyRole(toRequestBody(request))
}
