/*
 * A suspending call that sends a query to change group info to the main API's modifyGroupAdminInfo
 * endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
修改群管理信息
 */
internal suspend fun obtainGroupAdminInfoModify(request: PbGroup.GroupModifyInfoQuery.Builder) : Response<PbGroup.GroupModifyInfoQueryResponse> {
    // Callers can keep filling the builder until this call, because its contents are fixed only
    // when build() runs.
    return BatRetrofitClient.getApiMain().modifyGroupAdminInfo(request.build().toRequestBody())
}
