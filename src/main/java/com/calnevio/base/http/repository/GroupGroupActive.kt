/*
 * Serializes a MomentGroupActiveUserRankQuery with toRequestBody and sends it through
 * MomentRetrofitClient's getGroupActiveUserRank, so HTTP error statuses come back inside the
 * Response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment
import retrofit2.Response

suspend fun groupActive(request : PbMoment.MomentGroupActiveUserRankQuery): Response<PbMoment.MomentGroupActiveUserRankQueryResponse> =
    MomentRetrofitClient.getService().getGroupActiveUserRank(request.toRequestBody())
