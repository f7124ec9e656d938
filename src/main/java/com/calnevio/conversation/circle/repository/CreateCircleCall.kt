/*
 * Builds the stored circle-creation query and posts it through the shared circle API client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle

// 创建朋友圈
internal class CreateCircleCall(private val builder: PbGroupCircle.GroupCircleCreateQuery.Builder) {
    /**
     * The builder is built on each call, so edits made to it before invoking are included.
     */
    suspend operator fun invoke() =
        CircleRetrofitClient.instance.getApiMain()
            .createCircle(builder.build().toRequestBody())
}
