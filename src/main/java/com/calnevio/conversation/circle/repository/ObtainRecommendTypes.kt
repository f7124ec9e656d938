/*
 * Encodes the classify query with toRequestBody, posts it to getCircleClassify on the shared
 * apiMain service and returns the raw Retrofit response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun obtainRecommendTypes(request: PbGroupCircle.GroupCircleClassifyQuery): Response<PbGroupCircle.GroupCircleClassifyQueryResponse> {
    return CircleRetrofitClient.apiMain.getCircleClassify(
        request.toRequestBody()
    )
}
