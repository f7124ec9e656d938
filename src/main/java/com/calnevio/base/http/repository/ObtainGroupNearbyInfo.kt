/*
 * Requests group location data with a GroupLocationQuery over BatRetrofitClient, passing back the
 * untouched Retrofit response for the caller to inspect.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupNearbyInfo(request: PbGroup.GroupLocationQuery): Response<PbGroup.GroupLocationQueryResponse> {
    return BatRetrofitClient.instance.getService().getGroupLocation(request.toRequestBody())
}
