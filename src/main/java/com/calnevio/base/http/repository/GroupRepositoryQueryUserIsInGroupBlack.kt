/*
 * Posts a deleted-user info list query to the service's listGroupLeaveUsers call and hands back
 * the raw Retrofit response without unwrapping it.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

suspend fun GroupRepository.queryUserIsInGroupBlack(request:PbGroupEx.GroupUserDelInfoListQuery):Response<PbGroupEx.GroupUserDelInfoListQueryResponse>{
    return  BatRetrofitClient.instance.service.listGroupLeaveUsers(toRequestBody(request))
}
