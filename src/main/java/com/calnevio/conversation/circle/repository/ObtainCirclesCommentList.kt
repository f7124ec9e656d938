/*
 * Asks the server for comments on several circles at once by posting the serialized protobuf query
 * through the shared circle client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The returned Response is unparsed, so an error status or an empty body must be handled by the
 * caller.
 */
internal suspend fun obtainCirclesCommentList(
    request: PbGroupCircle.GroupCircleMultCommentListQuery
): Response<PbGroupCircle.GroupCircleMultCommentListQueryResponse> =
    CircleRetrofitClient.instance.getApiMain().listCircleMultComments(request.toRequestBody())
