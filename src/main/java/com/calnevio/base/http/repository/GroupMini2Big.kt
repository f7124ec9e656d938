/*
 * A suspending call that sends a query to convert a mini group into a normal group to the main
 * API.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
转化大群
 */
internal suspend fun groupMini2Big(request: PbGroup.GroupConvertMiniToNormalQuery) : Response<PbGroup.GroupConvertMiniToNormalQueryResponse> {
    // The raw Response is returned, so callers check success and body themselves.
    return BatRetrofitClient.getApiMain().convertMiniGroup(request.toRequestBody())
}
