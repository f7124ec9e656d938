/*
 * Sends a GroupListQuery through the shared BatRetrofitClient service and hands back the raw
 * Retrofit response.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupList(request:PbGroup.GroupListQuery): Response<PbGroup.GroupListQueryResponse> {
    return BatRetrofitClient.instance.getService().listGroups(request.toRequestBody())
}
