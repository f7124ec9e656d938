/*
 * Serializes a like query and sends it through the shared circle API client's zanCircle method.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//点赞或取消点赞
internal class IsLikeCircleOrCommentCall(private val request: PbGroupCircle.GroupCircleZanQuery) {
    /**
     * The result type is inferred from zanCircle, so changing that method changes this one.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .zanCircle(request.toRequestBody())
}
