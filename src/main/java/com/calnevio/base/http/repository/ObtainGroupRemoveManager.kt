/*
 * Sends a GroupRemoveAdminQuery through BatRetrofitClient's service; no retry or error handling
 * happens here, so failures surface to the caller.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupRemoveManager(request: PbGroup.GroupRemoveAdminQuery): Response<PbGroup.GroupRemoveAdminQueryResponse> {
    return BatRetrofitClient.instance.getService().removeGroupAdmin(request.toRequestBody())
}
