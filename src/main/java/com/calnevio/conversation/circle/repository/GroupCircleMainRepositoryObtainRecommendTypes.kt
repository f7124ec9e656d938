/*
 * Sends a recommended-category query to the circle API as a request body and returns the raw
 * Retrofit response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * 获取 推荐分类
 */
suspend fun GroupCircleMainRepository.obtainRecommendTypes(request: PbGroupCircle.GroupCircleClassifyQuery):Response<PbGroupCircle.GroupCircleClassifyQueryResponse>{
    // The caller checks the status and the body itself.
    return CircleRetrofitClient.instance.getApi().getCircleClassify(request.toRequestBody()  )
}
