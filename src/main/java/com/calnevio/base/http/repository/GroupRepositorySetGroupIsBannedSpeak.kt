/*
 * Converts a group silence query to a request body for the service's silentGroup call and returns
 * the raw Retrofit response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun GroupRepository.setGroupIsBannedSpeak(request: PbGroup.GroupAdminSilentGroupQuery):Response<PbGroup.GroupAdminSilentGroupQueryResponse>{
    return  BatRetrofitClient.instance.service.silentGroup(toRequestBody(request))
}
