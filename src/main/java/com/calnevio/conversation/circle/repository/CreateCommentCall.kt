/*
 * Builds the stored comment-creation query and posts it through the shared circle API client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

// 创建评论
internal class CreateCommentCall(private val builder: PbGroupCircle.GroupCircleCommentCreateQuery.Builder) {
    /**
     * The query is built at call time, so builder changes made before invoking are sent; the
     * result type follows createCircleComment.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .createCircleComment(builder.build().toRequestBody())
}
