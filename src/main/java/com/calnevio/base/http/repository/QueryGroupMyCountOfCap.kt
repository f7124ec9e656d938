/*
 * Queries getGroupMyCountOfCap with the encoded request and returns its Response; the return
 * inside run exits this function directly, since run is inline.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.BatRetrofitClient
import com.dorlarix.im.PbGroup
import retrofit2.Response

internal suspend fun queryGroupMyCountOfCap(request: PbGroup.GroupMyCountOfCapQuery)
        : Response<PbGroup.GroupMyCountOfCapQueryResponse> {
    BatRetrofitClient.instance.getService().run {
        return getGroupMyCountOfCap(request.toRequestBody())
    }
}
