package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//获取指定id的朋友圈请求
internal class ObtainCircleByIdsCall(private val request: PbGroupCircle.GroupCircleIdsPullQuery) {
    /**
     * Must be called from a coroutine; the result type comes from listCircleIdsPull.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .listCircleIdsPull(request.toRequestBody())
}
