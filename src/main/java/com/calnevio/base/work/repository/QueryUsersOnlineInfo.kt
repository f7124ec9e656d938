/*
 * Wraps one prebuilt online-info query message and, when invoked as a suspend call, posts it as a
 * request body through the shared Retrofit service, returning the raw Response.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUser.UserOnlineInfosQuery
import com.dorlarix.im.PbUser.UserOnlineInfosQueryResponse
import retrofit2.Response

internal class QueryUsersOnlineInfo(private val msg: UserOnlineInfosQuery) {

    suspend operator fun invoke(): Response<UserOnlineInfosQueryResponse> {
        return BatRetrofitClient.instance.service.getUserOnlineInfos(msg.toRequestBody())
    }
}
