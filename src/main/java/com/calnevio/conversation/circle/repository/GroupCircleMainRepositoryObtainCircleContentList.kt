/*
 * Fetches a list of circles through the circle API's listCircles call and returns the raw
 * response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * Nothing here checks the status or unpacks the body, so callers must do both.
 */
internal suspend fun obtainCircleContentListRequest(request: PbGroupCircle.GroupCircleListQuery): Response<PbGroupCircle.GroupCircleListQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .listCircles(request.toRequestBody())
