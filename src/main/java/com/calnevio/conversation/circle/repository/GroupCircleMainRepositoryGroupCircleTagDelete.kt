/*
 * Deletes a circle tag by posting the query through the main circle API and returning the raw
 * response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The query is converted to a body at call time, and the outcome is read from the response.
 */
internal suspend fun groupCircleTagDeleteRequest(request: PbGroupCircle.GroupCircleTagDeleteQuery): Response<PbGroupCircle.GroupCircleTagDeleteQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .deleteCircleTag(request.toRequestBody())
