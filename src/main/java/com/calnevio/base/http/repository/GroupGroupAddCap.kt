/*
 * Wraps a GroupUpgradeCapacityQuery as a request body for BatRetrofitClient's upgradeGroupCapacity
 * and hands back the Response without reading its status.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun groupAddCap(request : PbGroup.GroupUpgradeCapacityQuery): Response<PbGroup.GroupUpgradeCapacityQueryResponse> =
    BatRetrofitClient.getService().upgradeGroupCapacity(request.toRequestBody())
