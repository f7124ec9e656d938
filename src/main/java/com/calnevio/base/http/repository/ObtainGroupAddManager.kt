/*
 * A suspending call that sends a query to add a group admin to the main API.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
添加群管理
 */
internal suspend fun obtainGroupAddManager(request: PbGroup.GroupAddAdminQuery) : Response<PbGroup.GroupAddAdminQueryResponse> {
    // The built query is sent as it is, and HTTP error statuses come back inside the Response
    // instead of as exceptions.
    return BatRetrofitClient.getApiMain().addGroupAdmin(request.toRequestBody())
}
