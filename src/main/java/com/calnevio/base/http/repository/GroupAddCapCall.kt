/*
 * Sends a group capacity upgrade query to upgradeGroupCapacity and returns the response without
 * looking at it.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

/**
 *Description: 群扩容
 */
internal suspend fun groupAddCapCall(data: PbGroup.GroupUpgradeCapacityQuery): Response<PbGroup.GroupUpgradeCapacityQueryResponse> {
    // Callers read the status and the response body themselves, because nothing is mapped or
    // checked here.
    return BatRetrofitClient.getApiMain().upgradeGroupCapacity(data.toRequestBody())
}
