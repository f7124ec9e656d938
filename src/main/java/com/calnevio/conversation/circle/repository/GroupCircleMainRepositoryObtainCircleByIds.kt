/*
 * Pulls circles by the ids in the query through the main circle API and returns the response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The call suspends until it completes, and any failure status is left for callers to check.
 */
internal suspend fun obtainCircleByIdsRequest(request: PbGroupCircle.GroupCircleIdsPullQuery): Response<PbGroupCircle.GroupCircleIdsPullQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .listCircleIdsPull(request.toRequestBody())
