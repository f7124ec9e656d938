package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//获取朋友圈列表
internal class ObtainCircleContentListCall(private val request: PbGroupCircle.GroupCircleListQuery) {
    /**
     * Return type is inferred from listCircles, so changing that method changes this.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .listCircles(request.toRequestBody())
}
