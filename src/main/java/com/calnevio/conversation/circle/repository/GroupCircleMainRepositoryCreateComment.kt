/*
 * Sends a comment-creation query to the circle API's main service and returns the raw Retrofit
 * response.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The caller passes a builder, so build() and body conversion both run here, just before the call.
 */
internal suspend fun createCommentRequest(builder: PbGroupCircle.GroupCircleCommentCreateQuery.Builder): Response<PbGroupCircle.GroupCircleCommentCreateQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .createCircleComment(
        builder.build().toRequestBody()
    )
