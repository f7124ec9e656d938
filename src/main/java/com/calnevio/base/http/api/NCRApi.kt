/*
 * Declares a Retrofit POST call that sends a caller-built request body and returns the parsed
 * GroupNB gateway query response.
 */
package com.calnevio.base.http.api

import com.dorlarix.im.PbGroupNB
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The method suspends, so call it from a coroutine; a non-2xx status comes back in the Response
 * instead of throwing.
 */
interface NCRApi {

    /**
     * 查询 GroupNB 网关
     */
    @POST("/ng/guest/gw/GroupNBGatewayQuery")
    suspend fun queryGroupNBGateway(@Body body: RequestBody): Response<PbGroupNB.GroupNBGatewayQueryResponse>

}
