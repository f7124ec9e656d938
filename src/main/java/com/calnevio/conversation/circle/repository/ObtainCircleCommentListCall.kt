/*
 * Serializes a comment-list query and fetches the result through the shared circle API client's
 * listCircleComments.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//获取指定朋友圈评论列表请求
internal class ObtainCircleCommentListCall(private val request: PbGroupCircle.GroupCircleCommentListQuery) {
    /**
     * The query is fixed at construction, so each invoke sends the same request.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .listCircleComments(request.toRequestBody())
}
