/*
 * Sends a comment deletion query as a request body to the circle API's comment delete call.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * An HTTP error status still arrives as a Response, not an exception, so callers must test
 * isSuccessful.
 */
internal suspend fun deleteCommentRequest(request: PbGroupCircle.GroupCircleCommentDeleteQuery): Response<PbGroupCircle.GroupCircleCommentDeleteQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .deleteCircleComment(request.toRequestBody())
