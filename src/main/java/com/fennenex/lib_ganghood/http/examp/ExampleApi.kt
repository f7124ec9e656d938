/*
 * Declares one suspend Retrofit POST endpoint that takes a raw request body and returns the
 * wrapped user-host query response.
 */
package com.fennenex.lib_ganghood.http.examp

import com.calnevio.jh.PbjhUser
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ExampleApi {

    @POST("/jh/guest/sys/UserHostQuery")
    suspend fun queryUserHost(@Body body: RequestBody): Response<PbjhUser.UserHostQueryResponse>
}
