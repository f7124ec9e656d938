/*
 * Posts a circle deletion query through the shared circle Retrofit client and returns the
 * response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * Nothing here inspects the result, so callers must check the status and body themselves.
 */
internal suspend fun deleteCircleRequest(request: PbGroupCircle.GroupCircleDeleteQuery): Response<PbGroupCircle.GroupCircleDeleteQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .deleteCircle(request.toRequestBody())
