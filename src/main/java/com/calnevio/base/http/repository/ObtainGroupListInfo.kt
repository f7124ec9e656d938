/*
 * Takes an unbuilt GroupInfosQuery builder, calls build() on it here, and posts the result through
 * the BatRetrofitClient service as a request body.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupListInfo(request:PbGroup.GroupInfosQuery.Builder): Response<PbGroup.GroupInfosQueryResponse> {
    return BatRetrofitClient.instance.getService().getGroupInfos(request.build().toRequestBody())
}
