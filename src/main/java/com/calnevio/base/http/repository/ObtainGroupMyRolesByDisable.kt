/*
 * Unlike the other calls here, this goes through MomentRetrofitClient and sends a PbSignIn query.
 * It still yields the same GroupMyRolesQueryResponse type as obtainGroupMyRoles.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbSignIn
import retrofit2.Response

suspend fun obtainGroupMyRolesByDisable(request: PbSignIn.MomentGroupUserQuery): Response<PbGroup.GroupMyRolesQueryResponse> {
    return MomentRetrofitClient.instance.getService().getMomentGroupUser(request.toRequestBody())
}
