/*
 * Retrieves the friend circle list by serializing the protobuf query and posting it through the
 * shared circle Retrofit client.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

/**
 * Only a suspending caller can use this, and nothing here retries the call or catches its
 * failures.
 */
internal suspend fun obtainFriendCircleList(
    request: PbGroupCircle.FriendCirclesListQuery
): Response<PbGroupCircle.FriendCirclesListQueryResponse> =
    CircleRetrofitClient.instance.getApiMain().listFriendCircles(request.toRequestBody())
