/*
 * Sends a GroupCircleListQuery to CircleRetrofitClient's listCircles rather than
 * BatRetrofitClient, returns the raw Response, and must be called from a coroutine.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun groupCircleFirstCtm(request : PbGroupCircle.GroupCircleListQuery): Response<PbGroupCircle.GroupCircleListQueryResponse> =
    CircleRetrofitClient.getService().listCircles(request.toRequestBody())
