/*
 * A suspending call that sends an admin flag on/off query to the main API's setAdminIFlags
 * endpoint.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup

import retrofit2.Response

/*
设置管理员权限
 */
internal suspend fun obtainGroupAdminSetiOnOff(request: PbGroup.GroupAdminSetIFlagsOnOffQuery.Builder) : Response<PbGroup.GroupAdminSetIFlagsOnOffQueryResponse> {
    // Builds the message once from the caller's builder and passes the serialized body along,
    // returning the Retrofit Response unchecked.
    return BatRetrofitClient.getApiMain().setAdminIFlags(request.build().toRequestBody())
}
