/*
 * Fetches circle data filtered by classification, sending the serialized protobuf query to the
 * main circle API.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The caller picks the classification inside the query; this function forwards it unchanged and
 * returns the raw Response.
 */
internal suspend fun obtainRecommendListByType(
    request: PbGroupCircle.GroupCircleClassifyListQuery
) : Response<PbGroupCircle.GroupCircleClassifyListQueryResponse> =
    CircleRetrofitClient.instance.getApiMain().listClassifyData(request.toRequestBody())
