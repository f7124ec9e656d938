/*
 * Requests a list of circle comments from the main circle API using the given list query.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The query is turned into a request body here, and the raw response goes back to the caller for
 * checking.
 */
internal suspend fun obtainCircleCommentListRequest(request: PbGroupCircle.GroupCircleCommentListQuery): Response<PbGroupCircle.GroupCircleCommentListQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .listCircleComments(request.toRequestBody())
