/*
 * Pulls hot video entries for circles through getHotVideos and returns the response as received,
 * with no retry or body handling.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun obtainVideoCircleIds(request: PbGroupCircle.GroupCircleHotVideoaPullQuery): Response<PbGroupCircle.GroupCircleHotVideoaPullQueryResponse> {
    return CircleRetrofitClient.apiMain.getHotVideos(request.toRequestBody())
}
