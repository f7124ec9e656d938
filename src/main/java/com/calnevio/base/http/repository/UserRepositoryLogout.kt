/*
 * Sends an empty sign-out query to the Bat service and returns the raw Retrofit response for the
 * caller to check.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUser
import retrofit2.Response

internal suspend fun logoutRequest(): Response<PbUser.UserSignOutQueryResponse> =
    BatRetrofitClient.instance.getService().signOut(PbUser.UserSignOutQuery.newBuilder().build().toRequestBody())
