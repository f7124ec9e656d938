/*
 * Sends the modify query to modifyUserCircleInfo; what changes is decided wholly by the fields set
 * in the request passed in.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.CircleRetrofitClient
import com.dorlarix.im.PbGroupCircle
import retrofit2.Response

suspend fun updateUserCircleBg(request: PbGroupCircle.ModifyUserCircleInfoQuery): Response<PbGroupCircle.ModifyUserCircleInfoQueryResponse> {
    return CircleRetrofitClient.apiMain.modifyUserCircleInfo(request.toRequestBody())
}
