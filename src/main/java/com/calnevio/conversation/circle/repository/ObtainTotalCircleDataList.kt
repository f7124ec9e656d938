/*
 * Sends the encoded all-circles query to listAllCircles and passes the Retrofit response back with
 * no status check or unwrapping.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun obtainTotalCircleDataList(request: PbGroupCircle.GroupCricleAllListQuery): Response<PbGroupCircle.GroupCricleAllListQueryResponse> {
    return CircleRetrofitClient.apiMain.listAllCircles(request.toRequestBody())
}
