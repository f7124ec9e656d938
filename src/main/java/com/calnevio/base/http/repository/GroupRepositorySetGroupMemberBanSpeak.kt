/*
 * Sends an admin silent-user query to setAdminSilentUser and returns the raw response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 * The builder is built here, at call time.
 */
suspend fun GroupRepository.setGroupMemberBanSpeak(response: PbGroup.GroupAdminSilentUserQuery.Builder):Response<PbGroup.GroupAdminSilentUserQueryResponse>{
    return  BatRetrofitClient.instance.service.setAdminSilentUser(toRequestBody(response.build()))
}
