/*
 * Serializes a protobuf circle-detail query into a request body and sends it through the shared
 * circle Retrofit client, suspending until the reply arrives.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * @Description 获取圈子详情
 */
internal suspend fun obtainCircleDetail(request: PbGroupCircle.GroupCircleDetailQuery): Response<PbGroupCircle.GroupCircleDetailQueryResponse> {
    // The whole Retrofit Response is returned, so callers must check its status and body
    // themselves.
    return CircleRetrofitClient.instance.api().getCircleDetail(request.toRequestBody())
}
