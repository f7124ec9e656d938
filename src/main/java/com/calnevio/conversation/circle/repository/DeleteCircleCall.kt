/*
 * Serializes a fixed circle-deletion query and sends it through the shared circle API client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//删除指定朋友圈请求
internal class DeleteCircleCall(private val request: PbGroupCircle.GroupCircleDeleteQuery) {
    /**
     * Suspends the caller; the result type is whatever deleteCircle returns.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .deleteCircle(request.toRequestBody())
}
