/*
 * Suspends while MomentRetrofitClient's getGroupActiveGrade sends the serialized
 * MomentGroupActiveGradeQuery, then returns the Response as is, so callers check isSuccessful and
 * body.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment
import retrofit2.Response

suspend fun groupActiveGrade(request : PbMoment.MomentGroupActiveGradeQuery): Response<PbMoment.MomentGroupActiveGradeQueryResponse> =
    MomentRetrofitClient.getService().getGroupActiveGrade(request.toRequestBody())
