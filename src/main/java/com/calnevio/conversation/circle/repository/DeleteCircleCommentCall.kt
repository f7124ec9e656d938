/*
 * Serializes a fixed circle-comment deletion query and sends it through the shared circle API
 * client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//删除指定朋友圈评论请求
internal class DeleteCircleCommentCall(private val request: PbGroupCircle.GroupCircleCommentDeleteQuery) {
    /**
     * Each call serializes the same query again, so calling twice sends an identical request.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .deleteCircleComment(request.toRequestBody())
}
