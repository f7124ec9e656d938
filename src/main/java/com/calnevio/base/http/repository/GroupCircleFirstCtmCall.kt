/*
 * Makes the first request for group circle entries through listCircles, using CircleRetrofitClient
 * rather than the BatRetrofitClient used by the other calls here.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
Description:群成员动态接口的第一次请求
 **/
internal suspend fun groupCircleFirstCtmCall(request: PbGroupCircle.GroupCircleListQuery): Response<PbGroupCircle.GroupCircleListQueryResponse> {
    // The query travels through toRequestBody, and the typed list response comes back unchanged.
    return CircleRetrofitClient.getApiMain().listCircles(request.toRequestBody())
}
