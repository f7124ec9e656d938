/*
 * Requests a user's public info from getUserPubInfo and returns the Retrofit Response, leaving
 * body parsing and error checks to callers.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbUserEx
import retrofit2.Response

internal suspend fun obtainUserGradeInfo(request: PbUserEx.UserPubInfoQuery)
        : Response<PbUserEx.UserPubInfoQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return getUserPubInfo(request.toRequestBody())
    }
}
