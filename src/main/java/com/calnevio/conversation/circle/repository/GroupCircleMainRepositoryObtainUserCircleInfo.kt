/*
 * Fetches a user's circle info through the circle API, sending the whole query as the request
 * body.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun GroupCircleMainRepository.obtainUserCircleInfo(request: PbGroupCircle.UserCircleInfoQuery): Response<PbGroupCircle.UserCircleInfoQueryResponse> {
    // The Response is returned as received, without checking its status.
    return CircleRetrofitClient.instance.getApi().getUserCircleInfo(request.toRequestBody()  )
}
