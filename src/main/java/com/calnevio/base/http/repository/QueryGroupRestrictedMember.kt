package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroupEx
import retrofit2.Response

internal suspend fun queryGroupRestrictedMember(request: PbGroupEx.GroupUserDelInfoListQuery)
        : Response<PbGroupEx.GroupUserDelInfoListQueryResponse> {
    // Calls listGroupLeaveUsers and leaves handling of a failed Response to the caller.
    BatRetrofitClient.instance.getService().run {
        return listGroupLeaveUsers(request.toRequestBody())
    }
}
