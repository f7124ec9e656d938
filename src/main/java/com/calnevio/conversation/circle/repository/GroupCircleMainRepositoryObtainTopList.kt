/*
 * Fetches the pinned circle list by posting the query through the shared circle Retrofit client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 获取 置顶列表
 */
suspend fun GroupCircleMainRepository.obtainTopList(request: PbGroupCircle.GroupCircleTopListQuery): Response<PbGroupCircle.GroupCircleTopListQueryResponse> {
    // The Response is returned unchanged, so the caller handles HTTP errors.
    return CircleRetrofitClient.instance.getApi().listCircleTop(request.toRequestBody()  )
}
