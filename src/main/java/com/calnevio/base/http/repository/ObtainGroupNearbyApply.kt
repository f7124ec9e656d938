/*
 * Posts a GroupLocationApplyQuery through BatRetrofitClient; being suspend, it must run inside a
 * coroutine, and any exception from the call reaches the caller.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupNearbyApply(request: PbGroup.GroupLocationApplyQuery): Response<PbGroup.GroupLocationApplyQueryResponse> {
    return BatRetrofitClient.instance.getService().applyGroupLocation(request.toRequestBody())
}
