/*
 * Serializes a fixed circle-tag deletion query and sends it through the shared circle API client's
 * deleteCircleTag.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

//删除圈子HashTag
internal class DeleteCircleTagCall(private val request: PbGroupCircle.GroupCircleTagDeleteQuery) {
    /**
     * Must run inside a coroutine; the result type comes from deleteCircleTag.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .deleteCircleTag(request.toRequestBody())
}
