/*
 * Posts the zan query for a circle or comment through the circle API's zanCircle call.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * The response is returned unchanged, so callers must check its status and body themselves.
 */
internal suspend fun isLikeCircleOrCommentRequest(request: PbGroupCircle.GroupCircleZanQuery): Response<PbGroupCircle.GroupCircleZanQueryResponse> = CircleRetrofitClient.instance.apiMain()
    .zanCircle(request.toRequestBody())
