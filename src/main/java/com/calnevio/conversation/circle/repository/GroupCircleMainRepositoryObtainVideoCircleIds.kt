/*
 * Pulls the hot video circle list by posting the query to the circle API.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 获取视频圈子列表
 */
suspend fun GroupCircleMainRepository.obtainVideoCircleIds(request: PbGroupCircle.GroupCircleHotVideoaPullQuery): Response<PbGroupCircle.GroupCircleHotVideoaPullQueryResponse> {
    // The whole pull response is returned, and the caller extracts what it needs and checks the
    // status.
    return CircleRetrofitClient.instance.getApi().getHotVideos(request.toRequestBody()  )
}
