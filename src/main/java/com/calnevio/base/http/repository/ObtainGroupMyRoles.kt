/*
 * Sends a GroupMyRolesQuery through BatRetrofitClient and returns the Response unchecked, so
 * callers must test isSuccessful and body themselves.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import retrofit2.Response

suspend fun obtainGroupMyRoles(request:PbGroup.GroupMyRolesQuery): Response<PbGroup.GroupMyRolesQueryResponse> {
    return BatRetrofitClient.instance.getService().getGroupMyRoles(request.toRequestBody())
}
