/*
 * Requests the detail of one circle from the main circle API using the given detail query.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The query is converted to a body at call time, and callers read success from the response.
 */
internal suspend fun obtainCircleDetailRequest(request: PbGroupCircle.GroupCircleDetailQuery): Response<PbGroupCircle.GroupCircleDetailQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .getCircleDetail(request.toRequestBody())
