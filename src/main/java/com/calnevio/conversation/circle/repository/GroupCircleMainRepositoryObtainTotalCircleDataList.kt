/*
 * Requests the full circle data list for a query and hands back the unprocessed Retrofit response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 获取 全部对应的 对应数据列表
 */
suspend fun GroupCircleMainRepository.obtainTotalCircleDataList(request: PbGroupCircle.GroupCricleAllListQuery):Response<PbGroupCircle.GroupCricleAllListQueryResponse>{
    // No retry or parsing happens here, and a network exception propagates to the calling
    // coroutine.
    return CircleRetrofitClient.instance.getApi().listAllCircles(request.toRequestBody()  )
}
